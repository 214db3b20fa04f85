/*
 * Maps a payment-type key string to a drawable resource id for its bank, wallet, card network,
 * lender or currency icon, and turns a drawable resource into a Bitmap. resolveIconRes compares
 * the key against the lowercased names of PaymentTypes constants, which it builds through
 * getTypeKey, plus two raw string literals. It returns a caller-supplied fallback when nothing
 * matches. The object holds no state, so all three methods can be called in any order from any
 * thread. An id from resolveIconRes can be passed straight to loadBitmap to get a drawable image.
 */
package com.payu.assetprovider

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import java.util.Locale

/**
 * Stateless singleton with no fields; each call works only on its arguments and on the
 * PaymentTypes enum and R.drawable ids.
 */
internal object PaymentIconProvider {

    /**
     * Returns null only when AppCompatResources yields no drawable for resId; otherwise the Bitmap
     * is rendered at the drawable's intrinsic width and height, because toBitmap is called without
     * size arguments.
     */
    fun loadBitmap(context: Context, resId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        // AppCompatResources is used rather than Context.getDrawable so that vector drawables and
        // other AppCompat-supported formats inflate the same way across API levels.
        val drawable = AppCompatResources.getDrawable(context, resId)
        // The null check keeps bitmap at its initial null, so a missing drawable reaches the
        // caller as a null result instead of a NullPointerException at toBitmap.
        if (drawable != null) {
            bitmap = drawable.toBitmap()
        }
        return bitmap
    }

    /**
     * Kotlin evaluates the branch conditions of this when from top to bottom, calling getTypeKey
     * afresh for each one until a value equals key, so the first matching branch wins. A constant
     * listed in two branches would resolve to the earlier one. A null key equals no condition,
     * because every getTypeKey result and both literals are non-null, so it falls through to
     * default. For example, "hdfcd" lands on payu_hdfc_bank, while "HDFCD" or "xyz" return default
     * unchanged. Two branches also accept raw literals that getTypeKey does not build, namely
     * "google_pay" and "162b".
     */
    fun resolveIconRes(key: String?, @DrawableRes default: Int): Int {
        // Declared as a val without an initializer: the compiler requires every branch, including
        // else, to assign it exactly once, so a new branch that forgets the assignment will not
        // compile.
        @DrawableRes val res: Int
        // The subject is compared with equals, so matching is exact and case-sensitive; there is
        // no trimming or prefix matching.
        when (key) {

            // Branches that list several comma-separated conditions share one icon: any of the
            // listed keys selects the same drawable.
            getTypeKey(PaymentTypes.ALLB) -> res =
                R.drawable.payu_allahabadbank
            getTypeKey(PaymentTypes.ADBB), getTypeKey(PaymentTypes.ANDBENCC), getTypeKey(
                PaymentTypes.ABNBTPV
            ) -> res =
                R.drawable.payu_andhrabank
            getTypeKey(PaymentTypes.ABIRLA) -> res =
                R.drawable.payu_aditya_birla_payments
            // Six different keys all select the same payu_axisbank drawable.
            getTypeKey(PaymentTypes.AXISCNB), getTypeKey(PaymentTypes.AXIS), getTypeKey(
                PaymentTypes.AXIB
            ), getTypeKey(PaymentTypes.UTIBENCC), getTypeKey(PaymentTypes.AXNBTPV), getTypeKey(
                PaymentTypes.AXISD
            ) -> res =
                R.drawable.payu_axisbank
            getTypeKey(PaymentTypes.AIRNB), getTypeKey(PaymentTypes.AMON) -> res =
                R.drawable.payu_airtel
            getTypeKey(PaymentTypes.BBRB), getTypeKey(PaymentTypes.BOB), getTypeKey(
                PaymentTypes.BBCB
            ), getTypeKey(PaymentTypes.BARBENCC), getTypeKey(PaymentTypes.BOBD) -> res =
                R.drawable.payu_bank_of_baroda
            getTypeKey(PaymentTypes.BBKB) -> res =
                R.drawable.payu_bankofbahrainkuwait
            getTypeKey(PaymentTypes.BHNB) -> res =
                R.drawable.payu_the_bharat_co_op_bank_ltd
            // BMNN shares payu_payzapp with the PAYZ and ZIPCASH branch further down, so changing
            // that drawable affects all three keys.
            getTypeKey(PaymentTypes.BMNN) -> res =
                R.drawable.payu_payzapp
            getTypeKey(PaymentTypes.BOIB), getTypeKey(PaymentTypes.BKIDENCC) -> res =
                R.drawable.payu_bank_of_india
            getTypeKey(PaymentTypes.BOMB), getTypeKey(PaymentTypes.MAHBENCC) -> res =
                R.drawable.payu_bank_of_maharastra
            getTypeKey(PaymentTypes.CABB), getTypeKey(PaymentTypes.CNRBENCC), getTypeKey(
                PaymentTypes.CBNBTPV
            ) -> res =
                R.drawable.payu_canara_bank
            getTypeKey(PaymentTypes.CBIB), getTypeKey(PaymentTypes.CBINENCC) -> res =
                R.drawable.payu_central_bank_of_india
            // Citi keys are split over two branches: CITNB, CITIRDR and CITI here, and CPMC and
            // CITIENCC further down, and both branches return payu_citi. Changing the Citi icon
            // means editing both.
            getTypeKey(PaymentTypes.CITNB), getTypeKey(PaymentTypes.CITIRDR), getTypeKey(
                PaymentTypes.CITI
            ) -> res =
                R.drawable.payu_citi
            getTypeKey(PaymentTypes.CORP), getTypeKey(PaymentTypes.CRPB), getTypeKey(
                PaymentTypes.CRBP
            ) -> res =
                R.drawable.payu_corporation_bank
            getTypeKey(PaymentTypes.CSBN), getTypeKey(PaymentTypes.CSBNBTPV) -> res =
                R.drawable.payu_catholic_syrianbank
            getTypeKey(PaymentTypes.CSMSNB), getTypeKey(PaymentTypes.COSBENCC) -> res =
                R.drawable.payu_cosmos_bank
            getTypeKey(PaymentTypes.CUBB), getTypeKey(PaymentTypes.CIUBENCC) -> res =
                R.drawable.payu_city_union_bank
            getTypeKey(PaymentTypes.DBSB), getTypeKey(PaymentTypes.DBSSENCC) -> res =
                R.drawable.payu_dbs_bank
            getTypeKey(PaymentTypes.DCBB), getTypeKey(PaymentTypes.DCBLENCC), getTypeKey(
                PaymentTypes.DCBCORP
            ) -> res =
                R.drawable.payu_dcb
            getTypeKey(PaymentTypes.DENN) -> res =
                R.drawable.payu_dena_bank
            getTypeKey(PaymentTypes.DLSB), getTypeKey(PaymentTypes.DLXBENCC), getTypeKey(
                PaymentTypes.DLSBCORP
            ), getTypeKey(PaymentTypes.DLSNBTPV) -> res =
                R.drawable.payu_dhanlaxmi_bank
            getTypeKey(PaymentTypes.DSHB), getTypeKey(PaymentTypes.DEUTENCC) -> res =
                R.drawable.payu_deutsche_bank
            getTypeKey(PaymentTypes.FEDB), getTypeKey(PaymentTypes.FDRLENCC), getTypeKey(
                PaymentTypes.FEDERAL
            ), getTypeKey(PaymentTypes.FEDED) -> res =
                R.drawable.payu_federal_bank
            getTypeKey(PaymentTypes.HDFB), getTypeKey(PaymentTypes.HDFCENCC), getTypeKey(
                PaymentTypes.HDFCCONB
            ), getTypeKey(PaymentTypes.HDFC), getTypeKey(PaymentTypes.HDFCD), getTypeKey(
                PaymentTypes.HDFNBTPV
            ) -> res =
                R.drawable.payu_hdfc_bank
            // Seven keys map to the ICICI icon, the largest group apart from the State Bank
            // branch.
            getTypeKey(PaymentTypes.ICIB), getTypeKey(PaymentTypes.ICICB), getTypeKey(
                PaymentTypes.ICICENCC
            ), getTypeKey(PaymentTypes.ICICICNB), getTypeKey(PaymentTypes.ICICI), getTypeKey(
                PaymentTypes.ICICID
            ), getTypeKey(PaymentTypes.ICINBTPV) -> res =
                R.drawable.payu_icici_bank

            getTypeKey(PaymentTypes.IDBB), getTypeKey(PaymentTypes.IBKLENCC), getTypeKey(
                PaymentTypes.IDBC
            ) -> res =
                R.drawable.payu_idbi
            getTypeKey(PaymentTypes.IDFCNB), getTypeKey(PaymentTypes.IDFBENCC), getTypeKey(
                PaymentTypes.IDFNBTPV
            ) -> res =
                R.drawable.payu_idfc_bank
            getTypeKey(PaymentTypes.INDB) -> res =
                R.drawable.payu_indian_bank
            getTypeKey(PaymentTypes.INGB) -> res =
                R.drawable.payu_ing_vysya_bank
            getTypeKey(PaymentTypes.INIB), getTypeKey(PaymentTypes.INDUS), getTypeKey(
                PaymentTypes.INDBENCC
            ) -> res =
                R.drawable.payu_indus_ind_bank

            getTypeKey(PaymentTypes.INOB), getTypeKey(PaymentTypes.IOBAENCC), getTypeKey(
                PaymentTypes.IOB
            ), getTypeKey(PaymentTypes.IOBNBTPV) -> res =
                R.drawable.payu_indian_overseas_bank
            getTypeKey(PaymentTypes.JAKB) -> res =
                R.drawable.payu_j_k_bank
            getTypeKey(PaymentTypes.JSBNB) -> res =
                R.drawable.payu_janata_sahakari_bank_pune
            getTypeKey(PaymentTypes.KRKB), getTypeKey(PaymentTypes.KARBENCC) -> res =
                R.drawable.payu_karnataka_bank
            getTypeKey(PaymentTypes.KRVB), getTypeKey(PaymentTypes.KVBLENCC), getTypeKey(
                PaymentTypes.KRVBC
            ), getTypeKey(PaymentTypes.KVBNBTPV) -> res =
                R.drawable.payu_karur_vysya_bank
            getTypeKey(PaymentTypes.LAZYPAY) -> res =
                R.drawable.payu_emi_lazy_pay
            getTypeKey(PaymentTypes.LVBD), getTypeKey(PaymentTypes.LVRB), getTypeKey(
                PaymentTypes.LVBNBTPV
            ), getTypeKey(PaymentTypes.LVCB) -> res =
                R.drawable.payu_laxmi_vilas_bank
            getTypeKey(PaymentTypes.OBCB), getTypeKey(PaymentTypes.ORBCENCC), getTypeKey(
                PaymentTypes.OBCNBTPV
            ) -> res =
                R.drawable.payu_oriental_bank_of_commerce
            getTypeKey(PaymentTypes.PMNB) -> res =
                R.drawable.payu_punjab_maharashtra_co_operative_bank_limited
            getTypeKey(PaymentTypes.PNBB), getTypeKey(PaymentTypes.PUNBENCC), getTypeKey(
                PaymentTypes.PNBNBTPV
            ), getTypeKey(PaymentTypes.CPNB) -> res =
                R.drawable.payu_punjab_national_bank
            getTypeKey(PaymentTypes.PSBNB), getTypeKey(PaymentTypes.PSIBENCC) -> res =
                R.drawable.payu_punjab_sind_bank
            getTypeKey(PaymentTypes.RBL), getTypeKey(PaymentTypes.RATNENCC), getTypeKey(
                PaymentTypes.RTN
            ) -> res =
                R.drawable.payu_rbl
            getTypeKey(PaymentTypes.RYBS) -> res =
                R.drawable.payu_royal_bank_of_scotland
            // Ten keys share payu_state_bank_of_india_corporate, including the plain SBI key, so
            // every listed State Bank key shows that one drawable.
            getTypeKey(PaymentTypes.SBBJB), getTypeKey(PaymentTypes.SBNCORP), getTypeKey(
                PaymentTypes.SBTB
            ), getTypeKey(PaymentTypes.SBI), getTypeKey(PaymentTypes.SBPB), getTypeKey(
                PaymentTypes.SBINBTPV
            ), getTypeKey(PaymentTypes.SBMB), getTypeKey(PaymentTypes.SBIB), getTypeKey(
                PaymentTypes.SBINENCC
            ), getTypeKey(PaymentTypes.SBHB) -> res =
                R.drawable.payu_state_bank_of_india_corporate

            getTypeKey(PaymentTypes.SCBNB), getTypeKey(PaymentTypes.SDCB), getTypeKey(
                PaymentTypes.SCB
            ), getTypeKey(PaymentTypes.SCBLENCC), getTypeKey(PaymentTypes.SCBNBTPV) -> res =
                R.drawable.payu_standard_chartered_bank
            getTypeKey(PaymentTypes.SOIB), getTypeKey(PaymentTypes.SIBLENCC) -> res =
                R.drawable.payu_south_india_bank
            getTypeKey(PaymentTypes.SRSWT) -> res =
                R.drawable.payu_saraswat_bank
            getTypeKey(PaymentTypes.SVCB), getTypeKey(PaymentTypes.SVCNB) -> res =
                R.drawable.payu_shamrao_vithal
            getTypeKey(PaymentTypes.SYDB), getTypeKey(PaymentTypes.SYNBENCC), getTypeKey(
                PaymentTypes.SYNDB
            ) -> res =
                R.drawable.payu_syndicate_bank
            getTypeKey(PaymentTypes.TBON) -> res =
                R.drawable.payu_the_nainital_bank
            getTypeKey(PaymentTypes.TMBB), getTypeKey(PaymentTypes.TMBLENCC) -> res =
                R.drawable.payu_tamilnad_mercantile_bank
            getTypeKey(PaymentTypes.UBIB), getTypeKey(PaymentTypes.UBINENCC), getTypeKey(
                PaymentTypes.UBIBC
            ) -> res =
                R.drawable.payu_union_bankof_india
            getTypeKey(PaymentTypes.UCOB), getTypeKey(PaymentTypes.UCBAENCC) -> res =
                R.drawable.payu_uco_bank
            getTypeKey(PaymentTypes.UNIB), getTypeKey(PaymentTypes.UTBIENCC) -> res =
                R.drawable.payu_united_bank_of_india
            getTypeKey(PaymentTypes.VJYB) -> res =
                R.drawable.payu_vijaya_bank
            getTypeKey(PaymentTypes.YESB), getTypeKey(PaymentTypes.YES), getTypeKey(
                PaymentTypes.YESBENCC
            ), getTypeKey(PaymentTypes.YESNBTPV) -> res =
                R.drawable.payu_yes_bank
            // From here the mapping is mostly one key per branch, with single-line assignments.
            getTypeKey(PaymentTypes.HSBC) -> res = R.drawable.payu_hsbc
            getTypeKey(PaymentTypes.ONEC) -> res = R.drawable.payu_one_card
            // AUSF here and AUBLENCC further down both return payu_au_bank through separate
            // branches.
            getTypeKey(PaymentTypes.AUSF) -> res = R.drawable.payu_au_bank
            getTypeKey(PaymentTypes.AMZPAY) -> res = R.drawable.payu_amazon
            getTypeKey(PaymentTypes.BKASH) -> res = R.drawable.payu_bkash
            // This second Citi branch gives the same result as the earlier CITNB/CITIRDR/CITI
            // branch.
            getTypeKey(PaymentTypes.CPMC), getTypeKey(PaymentTypes.CITIENCC) -> res =
                R.drawable.payu_citi
            getTypeKey(PaymentTypes.DONE) -> res = R.drawable.payu_done_card
            getTypeKey(PaymentTypes.FREC) -> res = R.drawable.payu_freecharge
            getTypeKey(PaymentTypes.ICASH), getTypeKey(PaymentTypes.IDM) -> res =
                R.drawable.payu_icash
            getTypeKey(PaymentTypes.ITZC) -> res = R.drawable.payu_itzcash
            getTypeKey(PaymentTypes.JIOM) -> res = R.drawable.payu_jio_money
            getTypeKey(PaymentTypes.OLAM) -> res = R.drawable.payu_ola_money
            getTypeKey(PaymentTypes.OXICASH) -> res = R.drawable.payu_oxigen
            getTypeKey(PaymentTypes.PAYCASH) -> res = R.drawable.payu_paycash
            getTypeKey(PaymentTypes.PAYTM), getTypeKey(PaymentTypes.PYTMENCC) -> res =
                R.drawable.payu_paytm
            getTypeKey(PaymentTypes.PAYZ), getTypeKey(PaymentTypes.ZIPCASH) -> res =
                R.drawable.payu_payzapp
            getTypeKey(PaymentTypes.PHONEPE), getTypeKey(PaymentTypes.PPINAPP), getTypeKey(
                PaymentTypes.PPINTENT
            ), getTypeKey(PaymentTypes.PPSDKLES) -> res =
                R.drawable.payu_phonepe
            // Besides the enum-derived TEZ key, the literal "google_pay" also matches, but only in
            // exactly that lowercase spelling.
            getTypeKey(PaymentTypes.TEZ), "google_pay" -> res =
                R.drawable.payu_google_pay
            // The Kotak branch right after this one also accepts the literal "162b" next to three
            // enum-derived keys.
            getTypeKey(PaymentTypes.YESW) -> res = R.drawable.payu_yespay
            "162b", getTypeKey(PaymentTypes.KOTAK), getTypeKey(
                PaymentTypes.KKBKENCC
            ), getTypeKey(PaymentTypes.KOTAKD) -> res =
                R.drawable.payu_kotak
            // Card-network keys start here; a key such as "visa" resolves to its network logo like
            // any other branch.
            getTypeKey(PaymentTypes.VISA) -> res = R.drawable.payu_visa
            getTypeKey(PaymentTypes.DISCOVER) -> res = R.drawable.payu_discover
            getTypeKey(PaymentTypes.MAST) -> res = R.drawable.payu_master_card
            getTypeKey(PaymentTypes.MAES), getTypeKey(
                PaymentTypes.SMAE
            ) -> res = R.drawable.payu_maestro
            getTypeKey(PaymentTypes.JCB) -> res = R.drawable.payu_jcb
            getTypeKey(PaymentTypes.RUPAY), getTypeKey(
                PaymentTypes.RUPAYCC
            ) -> res = R.drawable.payu_rupay
            getTypeKey(PaymentTypes.AMEX) -> res = R.drawable.payu_amex
            getTypeKey(PaymentTypes.DINR) -> res = R.drawable.payu_dinersclub
            // Entries after the card networks return to bank keys, so the when is not grouped by
            // category throughout.
            getTypeKey(PaymentTypes.USFBENCC) -> res =
                R.drawable.payu_ujjivan_bank
            getTypeKey(PaymentTypes.AUBLENCC) -> res = R.drawable.payu_au_bank

            getTypeKey(PaymentTypes.ESFBENCC) -> res =
                R.drawable.payu_equitas_bank
            getTypeKey(PaymentTypes.JSFBENCC), getTypeKey(PaymentTypes.JANANB) -> res =
                R.drawable.payu_jana_bank
            // Currency icons
            getTypeKey(PaymentTypes.USD) -> res = R.drawable.payu_usd
            // Each currency branch compares the key with the lowercased constant name, so "eur"
            // resolves here while the uppercase code "EUR" falls through to default.
            getTypeKey(PaymentTypes.EUR) -> res = R.drawable.payu_eur
            getTypeKey(PaymentTypes.JPY) -> res = R.drawable.payu_jpy
            getTypeKey(PaymentTypes.GBP) -> res = R.drawable.payu_gbp
            getTypeKey(PaymentTypes.CHF) -> res = R.drawable.payu_chf
            getTypeKey(PaymentTypes.SEK) -> res = R.drawable.payu_sek
            getTypeKey(PaymentTypes.DKK) -> res = R.drawable.payu_dkk
            getTypeKey(PaymentTypes.NOK) -> res = R.drawable.payu_nok
            getTypeKey(PaymentTypes.SGD) -> res = R.drawable.payu_sgd
            getTypeKey(PaymentTypes.AUD) -> res = R.drawable.payu_aud
            getTypeKey(PaymentTypes.CAD) -> res = R.drawable.payu_cad
            getTypeKey(PaymentTypes.AED) -> res = R.drawable.payu_aed
            getTypeKey(PaymentTypes.HKD) -> res = R.drawable.payu_hkd
            getTypeKey(PaymentTypes.QAR) -> res = R.drawable.payu_qar
            getTypeKey(PaymentTypes.SAR) -> res = R.drawable.payu_sar
            getTypeKey(PaymentTypes.OMR) -> res = R.drawable.payu_omr
            getTypeKey(PaymentTypes.ZAR) -> res = R.drawable.payu_zar
            getTypeKey(PaymentTypes.MYR) -> res = R.drawable.payu_myr
            getTypeKey(PaymentTypes.KWD) -> res = R.drawable.payu_kwd
            getTypeKey(PaymentTypes.MUR) -> res = R.drawable.payu_mur
            getTypeKey(PaymentTypes.LKR) -> res = R.drawable.payu_lkr
            getTypeKey(PaymentTypes.KES) -> res = R.drawable.payu_kes
            getTypeKey(PaymentTypes.NZD) -> res = R.drawable.payu_nzd
            getTypeKey(PaymentTypes.THB) -> res = R.drawable.payu_thb
            getTypeKey(PaymentTypes.BDT) -> res = R.drawable.payu_bdt
            getTypeKey(PaymentTypes.CNY) -> res = R.drawable.payu_cny
            getTypeKey(PaymentTypes.NPR) -> res = R.drawable.payu_npr
            getTypeKey(PaymentTypes.BHD) -> res = R.drawable.payu_bhd
            getTypeKey(PaymentTypes.INR) -> res = R.drawable.payu_inr
            // The currency group ends at INR; BAJFIN and the branches after it are lenders,
            // wallets and banks again.
            getTypeKey(PaymentTypes.BAJFIN) -> res = R.drawable.payu_emi_bajaj_finserv
            getTypeKey(PaymentTypes.TWID) -> res = R.drawable.payu_rewards_twid
            getTypeKey(PaymentTypes.BDBLENCC) -> res = R.drawable.payu_bandhan_bank
            getTypeKey(PaymentTypes.SODEXO) -> res = R.drawable.payu_sodexo
            getTypeKey(PaymentTypes.ZESTMONEY) -> res = R.drawable.payu_emi_zest_money
            getTypeKey(PaymentTypes.SIMPL) -> res = R.drawable.payu_simpl

            else -> res = default
        }
        // res holds either the matched drawable id or the caller's default; the value passed as
        // default is returned unchanged and never checked.
        return res
    }

    /**
     * Every enum-based key is the constant's name lowercased with Locale.ROOT, whatever the
     * device's locale, so PaymentTypes.HDFC yields "hdfc". Callers should build lookup keys
     * through this method, because matching is case-sensitive: a key cased differently equals no
     * branch and falls back to the default.
     */
    fun getTypeKey(type: PaymentTypes): String {
        // The Locale.ROOT argument matters for keys that contain an I: under a Turkish default
        // locale, a plain toLowerCase() would turn ICICI into a form with dotless ı, which would
        // equal no branch key.
        return type.name.toLowerCase(Locale.ROOT)
    }
}
