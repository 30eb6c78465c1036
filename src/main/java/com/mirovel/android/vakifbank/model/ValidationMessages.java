/*
 * Maps validation error codes from order checks to localized Android string resources. getMessage
 * turns a code into display text: it asks the server label set first and falls back to this map.
 * The map is built once, when the class loads, and getMessage reads it as shared static state.
 */
package com.mirovel.android.vakifbank.model;

import android.content.Context;

import app.mirovel.core.MirovelCore;

import com.mirovel.android.vakifbank.R;

import java.util.HashMap;
import java.util.Map;

public class ValidationMessages {
    /**
     * buildMessages also assigns this field itself and then returns that same HashMap, so both
     * assignments store one instance.
     */
    private static Map<String, Integer> messages = buildMessages();

    private static Map<String, Integer> buildMessages() {
        messages = new HashMap<>();
        messages.put("SYMBOL_CANNOT_BE_NULL", R.string.Lutfen_sembol_seciniz_);
        messages.put("ORDER_TYPE_CANNOT_BE_NULL", R.string.Lutfen_emir_tipi_seciniz_);
        messages.put("VALIDITY_CANNOT_BE_NULL", R.string.Lutfen_gecerlilik_seciniz_);

        messages.put("VALIDITY_CANNOT_BE_SAME", R.string.Lutfen_farkli_bir_gecerlilik_seciniz_);

        // Both amount codes resolve to one resource, so a zero amount and a missing amount show
        // the same message.
        messages.put("AMOUNT_CANNOT_BE_ZERO", R.string.Lutfen_gecerli_bir_miktar_giriniz);
        messages.put("AMOUNT_CANNOT_BE_NULL", R.string.Lutfen_gecerli_bir_miktar_giriniz);
        messages.put("AMOUNT_CANNOT_BE_SAME", R.string.Lutfen_farkli_bir_adet_giriniz_);

        messages.put("PRICE_CANNOT_BE_ZERO", R.string.Lutfen_fiyat_seciniz_);
        messages.put("PRICE_CANNOT_BE_SAME", R.string.Lutfen_farkli_bir_fiyat_seciniz_);
        messages.put("ORDER_TYPE_PIYASA_PRICE_MUST_BE_NULL", R.string.Piyasa_tipi_emirler_icin_fiyat_girilemez_);
        messages.put("ORDER_TYPE_PIYASADAN_LIMIT_PRICE_MUST_BE_NULL", R.string.Piyasadan_Limit_tipi_emirler_icin_fiyat_girilemez_);
        messages.put("ORDER_TYPE_IMBALANCED_PRICE_MUST_BE_NULL", R.string.Dengeleyici_tipi_emirler_icin_fiyat_girilemez_);

        messages.put("ORDER_TYPE_PIYASA_VALIDITY_MUST_BE_KIE", R.string.Piyasa_tipi_emirler_icin_gecerlilik_Kalani_Iptal_Et_olmalidir_);
        messages.put("ORDER_TYPE_IMBALANCED_VALIDITY_MUST_BE_KIE", R.string.Dengeleyici_tipi_emirler_icin_gecerlilik_Kalani_Iptal_Et_olmalidir_);

        messages.put("PRICE_TYPE_CANNOT_BE_NULL", R.string.Lutfen_fiyat_tipi_seciniz_);
        // Shares its resource with PRICE_CANNOT_BE_ZERO.
        messages.put("PRICE_TYPE_NOT_PYS_AND_PRICE_TYPE_EIF_PRICE_MUST_NOT_NULL", R.string.Lutfen_fiyat_seciniz_);

        // A zero activation price and a null activation price map to the same resource.
        messages.put("ORDER_TYPE_SAR_PRICE_CANNOT_BE_ZERO", R.string.Lutfen_aktivasyon_fiyati_seciniz_);
        messages.put("ORDER_TYPE_SAR_CONDITION_CONTRACT_CANNOT_BE_NULL", R.string.Lutfen_aktivasyon_sozlesmesi_seciniz_);
        messages.put("ORDER_TYPE_SAR_CONDITION_TYPE_CANNOT_BE_NULL", R.string.Lutfen_aktivasyon_tipi_seciniz_);
        messages.put("ORDER_TYPE_SAR_PRICE_CANNOT_BE_NULL", R.string.Lutfen_aktivasyon_fiyati_seciniz_);

        messages.put("VALIDITY_TAR_DATE_CANNOT_BE_NULL", R.string.Lutfen_tarih_seciniz_);

        messages.put("PRICE_TYPE_PYS_PRICE_MUST_NULL", R.string.Fiyat_tipi_Piyasa_emirler_icin_fiyat_girilemez_);
        messages.put("PRICE_TYPE_EIF_PRICE_MUST_NULL", R.string.Fiyat_tipi_En_Iyi_Fiyat_emirler_icin_fiyat_girilemez_);

        messages.put("PRICE_TYPE_EIF_ORDER_TYPE_GIE_VALIDITY_MUST_GUN", R.string.Fiyat_tipi_En_Iyi_Fiyat_ve_emir_tipi_Gerceklesmezse_Iptal_Et_emirler_icin_gecerlilik_gunluk_olmalidir_);
        messages.put("PRICE_TYPE_PYS_ORDER_TYPE_GIE_VALIDITY_MUST_GUN", R.string.Fiyat_tipi_Piyasa_ve_emir_tipi_Gerceklesmezse_Iptal_Et_emirler_icin_gecerlilik_gunluk_olmalidir_);

        messages.put("PRICE_TYPE_EIF_ORDER_TYPE_KIE_VALIDITY_MUST_GUN", R.string.Fiyat_tipi_En_Iyi_Fiyat_ve_emir_tipi_Kalani_Iptal_Et_emirler_icin_gecerlilik_gunluk_olmalidir_);
        messages.put("PRICE_TYPE_PYS_ORDER_TYPE_KIE_VALIDITY_MUST_GUN", R.string.Fiyat_tipi_Piyasa_ve_emir_tipi_Kalani_Iptal_Et_emirler_icin_gecerlilik_gunluk_olmalidir_);
        messages.put("PRICE_TYPE_PYS_VALIDITY_MUST_KIE_OR_GIE", R.string.Fiyat_tipi_Piyasa_olan_emirler_icin_Emir_Tipi_Kalani_Iptal_Et_veya_Gerceklesmezse_Iptal_Et_olmalidir_);

        // The TAR and IKG validity codes without a price both show the same enter-price resource.
        messages.put("VALIDITY_TAR_PRICE_CANNOT_BE_NULL", R.string.Lutfen_fiyat_giriniz);
        messages.put("VALIDITY_IKG_PRICE_CANNOT_BE_NULL", R.string.Lutfen_fiyat_giriniz);

        // These lowercase keys are not shaped like the upper-case validation codes, but getMessage
        // looks them up in the same way.
        messages.put("sSIP", R.string.Emir_vermekte_oldugunuz_hisse_senedi_SIP);
        messages.put("sBRUT", R.string.Bu_hisse_senedinde_brut_takas_uygulan);
        messages.put("sALT", R.string.Islem_yapmak_istediginiz_payin_yer_aldigi_Alt_Pazar___);
        return messages;
    }

    /**
     * Resolution order: a server translation wins; if the labels return the key unchanged, the
     * local resource is used; an unknown key yields an empty string. A null key throws
     * NullPointerException at key.equals.
     */
    public static String getMessage(Context context, String key) {

        // If a server label's text equals its key, it cannot be told apart from a miss and falls
        // through to the local resource.
        String serverMessage = MirovelCore.getLabelData().getLabels().translateDefault(key);
        // Example: for AMOUNT_CANNOT_BE_NULL with no server label, serverMessage equals the key,
        // so the map gives Lutfen_gecerli_bir_miktar_giriniz and context.getString returns its
        // text. For a key that is not in the map, the result is the empty string.
        return key.equals(serverMessage) ? messages.get(key) == null ? "" : context.getString(messages.get(key)) : serverMessage;
    }
}
