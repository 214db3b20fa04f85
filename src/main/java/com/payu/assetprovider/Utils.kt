/*
 * Turns a lowercase payment-code string into a logo bitmap for display. getDrawablesForTypes is
 * the entry point. It logs the code, asks getResourceForTypes for a drawable resource id, then
 * passes that id to getBitmapFromDrawable, which inflates the resource through AppCompatResources
 * and renders it to a Bitmap. The lookup is a single if/else-if chain that compares the input
 * against lowercased PaymentTypes constant names plus two literal aliases, so the first equal code
 * wins and any unmatched string yields the caller's fallback id. The object has no fields, so
 * calls need no setup and can come in any order.
 */
package com.payu.assetprovider

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

/**
 * Stateless singleton: members are called as Utils.getDrawablesForTypes and so on, with no
 * instance to create or initialise first.
 */
object Utils {
    /**
     * Resolves the id through AppCompatResources, which can inflate vector drawables on older
     * platform versions as well as newer ones. toBitmap then renders the drawable at its intrinsic
     * width and height, since no size is passed. The safe call means a null drawable gives a null
     * bitmap instead of a call on null. This is the only path by which the public entry point
     * returns null.
     */
    fun getBitmapFromDrawable(context: Context, drawableId: Int): Bitmap? =
        AppCompatResources.getDrawable(context ,drawableId)?.toBitmap()

     /**
      * Maps a payment code to a drawable resource id by exact, case-sensitive string equality, so
      * callers must pass the code already in lowercase. For example, "axib" matches
      * PaymentTypes.AXIB once its name is lowercased, while "AXIB" or " axib" matches no branch
      * and returns defaultDrawableId. Each branch lowercases its enum name afresh on every call,
      * so an unknown code walks the whole chain before reaching the fallback. Unknown input does
      * not raise an error here; it simply ends at the final else.
      */
     fun getResourceForTypes(types: String,defaultDrawableId : Int): Int{
         // The whole chain is one if expression whose value is returned. The first branch whose
         // code equals the input decides the result, and the branches below it are never tested
         // for that call.
         return if (types == PaymentTypes.ALLB.name.toLowerCase()){
                 R.drawable.ic_allahabadbank
         } else if (types == PaymentTypes.ADBB.name.toLowerCase()){
                 R.drawable.ic_andhrabank
         } else if (types == PaymentTypes.ABNBTPV.name.toLowerCase()){
                 R.drawable.ic_andhrabank
         } else if (types == PaymentTypes.ABIRLA.name.toLowerCase()){
                 R.drawable.ic_aditya_birla_payments
         } else if (types == PaymentTypes.AXISCNB.name.toLowerCase()){
                 R.drawable.ic_axisbank
         } else if (types == PaymentTypes.AXIB.name.toLowerCase()){
                 R.drawable.ic_axisbank
         } else if (types == PaymentTypes.AXNBTPV.name.toLowerCase()){
                 R.drawable.ic_axisbank
         } else if (types == PaymentTypes.AIRNB.name.toLowerCase()){
                 R.drawable.ic_airtel
         } else if (types == PaymentTypes.BBRB.name.toLowerCase()){
                 R.drawable.ic_bank_of_baroda
         } else if (types == PaymentTypes.BBCB.name.toLowerCase()){
                 R.drawable.ic_bank_of_baroda
         } else if (types == PaymentTypes.BBKB.name.toLowerCase()){
                 R.drawable.ic_bankofbahrainkuwait
         } else if (types == PaymentTypes.BHNB.name.toLowerCase()){
                 R.drawable.the_bharat_co_op_bank_ltd
         } else if (types == PaymentTypes.BMNN.name.toLowerCase()){
                 R.drawable.ic_payzapp
         } else if (types == PaymentTypes.BOIB.name.toLowerCase()){
                 R.drawable.ic_bank_of_india
         } else if (types == PaymentTypes.BOMB.name.toLowerCase()){
                 R.drawable.ic_bank_of_maharastra
         } else if (types == PaymentTypes.CABB.name.toLowerCase()){
                 R.drawable.ic_canara_bank
         } else if (types == PaymentTypes.CBNBTPV.name.toLowerCase()){
                 R.drawable.ic_canara_bank
         } else if (types == PaymentTypes.CBIB.name.toLowerCase()){
                 R.drawable.ic_central_bank_of_india
         } else if (types == PaymentTypes.CITNB.name.toLowerCase()){
                 R.drawable.ic_citi
         } else if (types == PaymentTypes.CITIRDR.name.toLowerCase()){
                 R.drawable.ic_citi
         } else if (types == PaymentTypes.CORP.name.toLowerCase()){
                 R.drawable.ic_corporation_bank
         } else if (types == PaymentTypes.CRBP.name.toLowerCase()){
                 R.drawable.ic_corporation_bank
         } else if (types == PaymentTypes.CRPB.name.toLowerCase()){
                 R.drawable.ic_corporation_bank
         } else if (types == PaymentTypes.CSBN.name.toLowerCase()){
                 R.drawable.ic_catholic_syrianbank
         } else if (types == PaymentTypes.CSBNBTPV.name.toLowerCase()){
                 R.drawable.ic_catholic_syrianbank
         } else if (types == PaymentTypes.CSMSNB.name.toLowerCase()){
                 R.drawable.ic_cosmos_bank
         } else if (types == PaymentTypes.CUBB.name.toLowerCase()){
                 R.drawable.ic_city_union_bank
         } else if (types == PaymentTypes.DBSB.name.toLowerCase()){
                 R.drawable.ic_dbs_bank
         } else if (types == PaymentTypes.DCBB.name.toLowerCase()){
                 R.drawable.ic_dcb
         } else if (types == PaymentTypes.DCBCORP.name.toLowerCase()){
                 R.drawable.ic_dcb
         } else if (types == PaymentTypes.DENN.name.toLowerCase()){
                 R.drawable.ic_dena_bank
         } else if (types == PaymentTypes.DLSB.name.toLowerCase()){
                 R.drawable.ic_dhanlaxmi_bank
         } else if (types == PaymentTypes.DLSBCORP.name.toLowerCase()){
                 R.drawable.ic_dhanlaxmi_bank
         } else if (types == PaymentTypes.DLSNBTPV.name.toLowerCase()){
                 R.drawable.ic_dhanlaxmi_bank
         } else if (types == PaymentTypes.DSHB.name.toLowerCase()){
                 R.drawable.ic_deutsche_bank
         } else if (types == PaymentTypes.FEDB.name.toLowerCase()){
                 R.drawable.ic_federal_bank
         } else if (types == PaymentTypes.HDFB.name.toLowerCase()){
                 R.drawable.ic_hdfc_bank
         } else if (types == PaymentTypes.HDFCCONB.name.toLowerCase()){
                 R.drawable.ic_hdfc_bank
         } else if (types == PaymentTypes.HDFNBTPV.name.toLowerCase()){
                 R.drawable.ic_hdfc_bank
         }else if (types == PaymentTypes.ICIB.name.toLowerCase()){
                 R.drawable.ic_icici_bank
         } else if (types == PaymentTypes.ICICB.name.toLowerCase()){
                 R.drawable.ic_icici_bank
         } else if (types == PaymentTypes.ICICICNB.name.toLowerCase()){
                 R.drawable.ic_icici_bank
         } else if (types == PaymentTypes.ICINBTPV.name.toLowerCase()){
                 R.drawable.ic_icici_bank
         } else if (types == PaymentTypes.IDBB.name.toLowerCase()){
                 R.drawable.ic_idbi
         } else if (types == PaymentTypes.IDBC.name.toLowerCase()){
                 R.drawable.ic_idbi
         } else if (types == PaymentTypes.IDFCNB.name.toLowerCase()){
                 R.drawable.ic_idfc_bank
         } else if (types == PaymentTypes.IDFNBTPV.name.toLowerCase()){
                 R.drawable.ic_idfc_bank
         } else if (types == PaymentTypes.INDB.name.toLowerCase()){
                 R.drawable.ic_indian_bank
         } else if (types == PaymentTypes.INGB.name.toLowerCase()){
                 R.drawable.ic_ing_vysya_bank
         } else if (types == PaymentTypes.INIB.name.toLowerCase()){
                 R.drawable.ic_indus_ind_bank
         } else if (types == PaymentTypes.INOB.name.toLowerCase()){
                 R.drawable.ic_indian_overseas_bank
         } else if (types == PaymentTypes.IOB.name.toLowerCase()){
                 R.drawable.ic_indian_overseas_bank
         } else if (types == PaymentTypes.IOBNBTPV.name.toLowerCase()){
                 R.drawable.ic_indian_overseas_bank
         } else if (types == PaymentTypes.JAKB.name.toLowerCase()){
                 R.drawable.ic_j_k_bank
         } else if (types == PaymentTypes.JSBNB.name.toLowerCase()){
                 R.drawable.janata_sahakari_bank_pune
         } else if (types == PaymentTypes.KRKB.name.toLowerCase()){
                 R.drawable.ic_karnataka_bank
         } else if (types == PaymentTypes.KRVB.name.toLowerCase()){
                 R.drawable.ic_karur_vysya_bank
         } else if (types == PaymentTypes.KRVBC.name.toLowerCase()){
                 R.drawable.ic_karur_vysya_bank
         } else if (types == PaymentTypes.KVBNBTPV.name.toLowerCase()){
                 R.drawable.ic_karur_vysya_bank
         } else if (types == PaymentTypes.LVBD.name.toLowerCase()){
                 R.drawable.ic_laxmi_vilas_bank
         } else if (types == PaymentTypes.LVRB.name.toLowerCase()){
                 R.drawable.ic_laxmi_vilas_bank
         } else if (types == PaymentTypes.LVBNBTPV.name.toLowerCase()){
                 R.drawable.ic_laxmi_vilas_bank
         } else if (types == PaymentTypes.LVCB.name.toLowerCase()){
                 R.drawable.ic_laxmi_vilas_bank
         } else if (types == PaymentTypes.OBCB.name.toLowerCase()){
                 R.drawable.ic_oriental_bank_of_commerce
         } else if (types == PaymentTypes.OBCNBTPV.name.toLowerCase()){
                 R.drawable.ic_oriental_bank_of_commerce
         } else if (types == PaymentTypes.PMNB.name.toLowerCase()){
                 R.drawable.punjab_maharashtra_co_operative_bank_limited
         } else if (types == PaymentTypes.PNBB.name.toLowerCase()){
                 R.drawable.ic_punjab_national_bank
         } else if (types == PaymentTypes.PNBNBTPV.name.toLowerCase()){
                 R.drawable.ic_punjab_national_bank
         } else if (types == PaymentTypes.CPNB.name.toLowerCase()){
                 R.drawable.ic_punjab_national_bank
         }else if (types == PaymentTypes.PSBNB.name.toLowerCase()){
                 R.drawable.ic_punjab_sind_bank
         } else if (types == PaymentTypes.RBL.name.toLowerCase()){
                 R.drawable.ic_rbl
         } else if (types == PaymentTypes.RTN.name.toLowerCase()){
                 R.drawable.ic_rbl
         } else if (types == PaymentTypes.RYBS.name.toLowerCase()){
                 R.drawable.ic_royal_bank_of_scotland
         } else if (types == PaymentTypes.SBBJB.name.toLowerCase()){
                 R.drawable.ic_state_bank_of_india_corporate
         } else if (types == PaymentTypes.SBHB.name.toLowerCase()){
                 R.drawable.ic_state_bank_of_india_corporate
         } else if (types == PaymentTypes.SBIB.name.toLowerCase()){
                 R.drawable.ic_state_bank_of_india_corporate
         } else if (types == PaymentTypes.SBINBTPV.name.toLowerCase()){
                 R.drawable.ic_state_bank_of_india_corporate
         } else if (types == PaymentTypes.SBMB.name.toLowerCase()){
                 R.drawable.ic_state_bank_of_india_corporate
         } else if (types == PaymentTypes.SBNCORP.name.toLowerCase()){
                 R.drawable.ic_state_bank_of_india_corporate
         } else if (types == PaymentTypes.SBPB.name.toLowerCase()){
                 R.drawable.ic_state_bank_of_india_corporate
         } else if (types == PaymentTypes.SBTB.name.toLowerCase()){
                 R.drawable.ic_state_bank_of_india_corporate
         } else if (types == PaymentTypes.SCBNB.name.toLowerCase()){
                 R.drawable.ic_standard_chartered_bank
         } else if (types == PaymentTypes.SDCB.name.toLowerCase()){
                 R.drawable.ic_standard_chartered_bank
         } else if (types == PaymentTypes.SOIB.name.toLowerCase()){
                 R.drawable.ic_south_india_bank
         } else if (types == PaymentTypes.SRSWT.name.toLowerCase()){
                 R.drawable.ic_saraswat_bank
         } else if (types == PaymentTypes.SVCB.name.toLowerCase()){
                 R.drawable.ic_shamrao_vithal
         } else if (types == PaymentTypes.SVCNB.name.toLowerCase()){
                 R.drawable.ic_shamrao_vithal
         } else if (types == PaymentTypes.SYDB.name.toLowerCase()){
                 R.drawable.syndicate_bank
         } else if (types == PaymentTypes.SYNDB.name.toLowerCase()){
                 R.drawable.syndicate_bank
         } else if (types == PaymentTypes.TBON.name.toLowerCase()){
                 R.drawable.the_nainital_bank
         } else if (types == PaymentTypes.TMBB.name.toLowerCase()){
                 R.drawable.ic_tamilnad_mercantile_bank
         } else if (types == PaymentTypes.UBIB.name.toLowerCase()){
                 R.drawable.ic_union_bankof_india
         } else if (types == PaymentTypes.UBIBC.name.toLowerCase()){
                 R.drawable.ic_union_bankof_india
         } else if (types == PaymentTypes.UCOB.name.toLowerCase()){
                 R.drawable.ic_uco_bank
         } else if (types == PaymentTypes.UNIB.name.toLowerCase()){
                 R.drawable.ic_united_bank_of_india
         } else if (types == PaymentTypes.VJYB.name.toLowerCase()){
                 R.drawable.ic_vijaya_bank
         } else if (types == PaymentTypes.YESB.name.toLowerCase()){
                 R.drawable.ic_yes_bank
         } else if (types == PaymentTypes.YESNBTPV.name.toLowerCase()){
                 R.drawable.ic_yes_bank
         } else if (types == PaymentTypes.AMON.name.toLowerCase()){
                 R.drawable.ic_airtel
         } else if (types == PaymentTypes.AMZPAY.name.toLowerCase()){
                 R.drawable.ic_amazon
         } else if (types == PaymentTypes.BKASH.name.toLowerCase()){
                 R.drawable.ic_bkash
         } else if (types == PaymentTypes.CPMC.name.toLowerCase()){
                 R.drawable.ic_citi
         } else if (types == PaymentTypes.DONE.name.toLowerCase()){
                 R.drawable.ic_done_card
         } else if (types == PaymentTypes.FREC.name.toLowerCase()){
                 R.drawable.ic_freecharge
         }else if (types == PaymentTypes.ICASH.name.toLowerCase()){
                 R.drawable.ic_icash
         } else if (types == PaymentTypes.IDM.name.toLowerCase()){
                 R.drawable.ic_icash
         } else if (types == PaymentTypes.ITZC.name.toLowerCase()){
                 R.drawable.ic_itzcash
         } else if (types == PaymentTypes.JIOM.name.toLowerCase()){
                 R.drawable.ic_jio_money
         } else if (types == PaymentTypes.OLAM.name.toLowerCase()){
                 R.drawable.ic_ola_money
         } else if (types == PaymentTypes.OXICASH.name.toLowerCase()){
                 R.drawable.ic_oxigen
         } else if (types == PaymentTypes.PAYCASH.name.toLowerCase()){
                 R.drawable.ic_paycash
         } else if (types == PaymentTypes.PAYTM.name.toLowerCase()){
                 R.drawable.ic_paytm
         } else if (types == PaymentTypes.PAYZ.name.toLowerCase()){
                 R.drawable.ic_payzapp
         } else if (types == PaymentTypes.PHONEPE.name.toLowerCase()){
                 R.drawable.ic_phonepe
         }else if (types == PaymentTypes.PPINAPP.name.toLowerCase()){
                 R.drawable.ic_phonepe
         } else if (types == PaymentTypes.PPINTENT.name.toLowerCase()){
                 R.drawable.ic_phonepe
         } else if (types == PaymentTypes.PPSDKLES.name.toLowerCase()){
                 R.drawable.ic_phonepe
         } else if (types == PaymentTypes.TEZ.name.toLowerCase() || types == "google_pay"){
                 R.drawable.ic_google_pay
         } else if (types == PaymentTypes.YESW.name.toLowerCase()){
                 R.drawable.ic_yespay
         } else if (types == PaymentTypes.ZIPCASH.name.toLowerCase()){
                 R.drawable.ic_payzapp
         } else if (types == PaymentTypes.KOTAK.name.toLowerCase() || types == "162b"){
                 R.drawable.ic_kotak
         }else if (types == PaymentTypes.VISA.name.toLowerCase()){
             return R.drawable.payu_visa
         }else if (types == PaymentTypes.DISCOVER.name.toLowerCase()){
             return R.drawable.payu_discover
         }else if (types == PaymentTypes.MASTER_CARD.name.toLowerCase()){
             return R.drawable.payu_master_card
         }else if (types == PaymentTypes.MAESTRO.name.toLowerCase()){
             return R.drawable.payu_maestro
         }else if (types == PaymentTypes.SBI_MAESTRO.name.toLowerCase()){
             return R.drawable.payu_maestro
         }else if (types == PaymentTypes.JCB.name.toLowerCase()){
             return R.drawable.payu_jcb
         }else if (types == PaymentTypes.RUPAY.name.toLowerCase()){
             return R.drawable.payu_rupay
         }else if (types == PaymentTypes.AMEX.name.toLowerCase()){
             return R.drawable.payu_amex
         }else if (types == PaymentTypes.DINERS_CLUB.name.toLowerCase()){
             return R.drawable.payu_dinersclub
         }
         else{
                 // Fallback for any code not matched above, including codes whose case differs
                 // from the lowercased names. The value is returned unchecked, so it must be a
                 // real drawable id for getBitmapFromDrawable to load it.
                 defaultDrawableId
         }
     }

    /**
     * Entry point that runs the two helpers in order: the id lookup first, then rendering. An
     * unknown code still produces a bitmap, drawn from defaultDrawableId. A null result comes only
     * from the drawable resolved for the chosen id being null.
     */
    fun getDrawablesForTypes(context: Context,types: String,defaultDrawableId: Int): Bitmap? {
        // Writes the raw code to the debug log before any lookup on every call. A code that fell
        // through to the default because of its case or spelling can therefore be read back
        // exactly as it arrived.
        Log.d("payu ", types)
        // Holds a resource id, not a Drawable. It is always either a matched logo id or the
        // caller's defaultDrawableId, because getResourceForTypes has no other exit.
        val drawable = getResourceForTypes(types,defaultDrawableId)
        // The context passed in supplies the resources used to inflate the id, so it must be able
        // to reach the drawables named by this module's R class.
        return getBitmapFromDrawable(context,drawable)
    }
}
