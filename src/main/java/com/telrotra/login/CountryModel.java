package com.telrotra.login;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.Locale;

/**
 * Each constant name is used as the region part of a Locale to get a display name. Each constant
 * also holds a flag drawable id and a calling code stored as bare digits. Declaration order is
 * behavior, not style: fromCode returns the first constant whose code matches, and some constants
 * borrow another constant's flag.
 */
public enum CountryModel {
    /**
     * FR must stay above BL, NC, PM, WF and YT, which read FR's flag in their own arguments.
     * Moving FR below them makes that an illegal forward reference and the enum no longer
     * compiles.
     */
    FR(R.drawable.flag_fr,   33),
    NL(R.drawable.flag_nl,   31),
    /**
     * US precedes CA and PR, which also use code 1, so fromCode("1") yields US.
     */
    US(R.drawable.flag_us,   1),
    AD(R.drawable.flag_ad,  376),             //AD Andorra
    AE(R.drawable.flag_ae,  971),             //AE United Arab Emirates
    AF(R.drawable.flag_af,  93),              //AF Afghanistan
    AL(R.drawable.flag_al,  355),             //AL Albania
    AM(R.drawable.flag_am,  374),             //AM Armenia
    AO(R.drawable.flag_ao,  244),             //AO Angola
    AQ(R.drawable.flag_aq,  672),             //AQ Antarctica
    AR(R.drawable.flag_ar,  54),             //AR Argentina
    AT(R.drawable.flag_at,  43),             //AT Austria
    AU(R.drawable.flag_au,  61),             //AU Australia
    AW(R.drawable.flag_aw,  297),             //AW Aruba
    AZ(R.drawable.flag_az,  994),             //AZ Azerbaijan
    BA(R.drawable.flag_ba,  387),             //BA Bosnia and Herzegovina
    BD(R.drawable.flag_bd,  880),             //BD Bangladesh
    BE(R.drawable.flag_be,  32),             //BE Belgium
    BF(R.drawable.flag_bf,  226),             //BF Burkina Faso
    BG(R.drawable.flag_bg,  359),             //BG Bulgaria
    BH(R.drawable.flag_bh,  973),             //BH Bahrain
    BI(R.drawable.flag_bi,  257),             //BI Burundi
    BJ(R.drawable.flag_bj,  229),             //BJ Benin
    /**
     * Reuses FR's drawable id instead of a separate flag resource.
     */
    BL(FR.getCountryFlag(), 590),             //BL Saint Barthelemy
    BN(R.drawable.flag_bn,  673),             //BN Brunei
    BO(R.drawable.flag_bo,  591),             //BO Bolivia
    BR(R.drawable.flag_br,  55),             //BR Brazil
    BT(R.drawable.flag_bt,  975),             //BT Bhutan
    BW(R.drawable.flag_bw,  267),             //BW Botswana
    BY(R.drawable.flag_by,  375),             //BY Belarus
    BZ(R.drawable.flag_bz,  501),             //BZ Belize
    CA(R.drawable.flag_ca,  1),             //CA Canada
    CC(R.drawable.flag_cc,  61),             //CC Cocos (Keeling) Islands
    CD(R.drawable.flag_cd,  243),            //CD Congo-Kinshasa
    CF(R.drawable.flag_cf,  236),             //CF Central African Republic
    CG(R.drawable.flag_cg,  242),             //CG Congo-Brazzaville
    CH(R.drawable.flag_ch,  41),             //CH Switzerland
    CI(R.drawable.flag_ci,  225),             //CI Ivory Coast
    CK(R.drawable.flag_ck,  682),             //CK Cook Islands
    CL(R.drawable.flag_cl,  56),             //CL Chile
    CM(R.drawable.flag_cm,  237),             //CM Cameroon
    CN(R.drawable.flag_cn,  86),             //CN China
    CO(R.drawable.flag_co,  57),             //CO Colombia
    CR(R.drawable.flag_cr,  506),             //CR Costa Rica
    CU(R.drawable.flag_cu,  53),             //CU Cuba
    CV(R.drawable.flag_cv,  238),             //CV Cape Verde
    CY(R.drawable.flag_cy,  357),             //CY Cyprus
    CZ(R.drawable.flag_cz,  420),             //CZ Czech Republic
    DE(R.drawable.flag_de,  49),             //DE Germany
    DJ(R.drawable.flag_dj,  253),             //DJ Djibouti
    DK(R.drawable.flag_dk,  45),             //DK Denmark
    DZ(R.drawable.flag_dz,  213),             //DZ Algeria
    EC(R.drawable.flag_ec,  593),             //EC Ecuador
    EE(R.drawable.flag_ee,  372),             //EE Estonia
    EG(R.drawable.flag_eg,  20),             //EG Egypt
    ER(R.drawable.flag_er,  291 ),            //ER Eritrea
    ES(R.drawable.flag_es,  34),             //ES Spain
    ET(R.drawable.flag_et,  251),             //ET Ethiopia
    FI(R.drawable.flag_fi,  358),             //FI Finland
    FJ(R.drawable.flag_fj,  679),             //FJ Fiji
    FK(R.drawable.flag_fk,  500),             //FK Falkland Islands
    FM(R.drawable.flag_fm,  691),             //FM Micronesia
    FO(R.drawable.flag_fo,  298),             //FO Faroes
    GA(R.drawable.flag_ga,  241),             //GA Gabon
    GB(R.drawable.flag_gb,  44),             //GB United Kingdom
    GE(R.drawable.flag_ge,  995),             //GE Georgia
    GH(R.drawable.flag_gh,  233),             //GH Ghana
    GI(R.drawable.flag_gi,  350),             //GI Gibraltar
    GL(R.drawable.flag_gl,  299),             //GL Greenland
    GM(R.drawable.flag_gm,  220),             //GM Gambia
    GN(R.drawable.flag_gn,  224),             //GN Guinea
    GQ(R.drawable.flag_gq,  240),             //GQ Equatorial Guinea
    GR(R.drawable.flag_gr,  30),             //GR Greece
    GT(R.drawable.flag_gt,  502),             //GT Guatemala
    GW(R.drawable.flag_gw,  245),             //GW Guinea-Bissau
    GY(R.drawable.flag_gy,  592),             //GY Guyana
    HK(R.drawable.flag_hk,  852),             //HK Hong Kong
    HR(R.drawable.flag_hr,  385),             //HR Croatia
    HT(R.drawable.flag_ht,  509),             //HT Haiti
    HU(R.drawable.flag_hu,  36),             //HU Hungary
    ID(R.drawable.flag_id,  62),             //ID Indonesia
    IE(R.drawable.flag_ie,  353),             //IE Ireland
    IL(R.drawable.flag_il,  972),             //IL Israel
    IM(R.drawable.flag_im,  44),             //IM Isle of Man
    IN(R.drawable.flag_in,  91),             //IN India
    IQ(R.drawable.flag_iq,  964),             //IQ Iraq
    IR(R.drawable.flag_ir,  98),             //IR Iran
    IT(R.drawable.flag_it,  39),             //IT Italy
    IS(R.drawable.flag_is,  354),             //IS Iceland
    JO(R.drawable.flag_jo,  962),             //JO Jordan
    JP(R.drawable.flag_jp,  81),             //JP Japan
    KE(R.drawable.flag_ke,  254),             //KE Kenya
    KG(R.drawable.flag_kg,  996),             //KG Kyrgyzstan
    KH(R.drawable.flag_kh,  855),             //KH Cambodia
    KI(R.drawable.flag_ki,  686),             //KI Kiribati
    KM(R.drawable.flag_km,  269),             //KM Comoros
    KP(R.drawable.flag_kp,  850),             //KP North Korea
    KR(R.drawable.flag_kr,  82),             //KR South Korea
    KW(R.drawable.flag_kw,  965),             //KW Kuwait
    /**
     * KZ is declared before RU, and both use code 7, so fromCode("7") yields KZ.
     */
    KZ(R.drawable.flag_kz,  7),             //KZ Kazakhstan
    LA(R.drawable.flag_la,  856),             //LA Laos
    LB(R.drawable.flag_lb,  961),             //LB Lebanon
    LI(R.drawable.flag_li,  423),             //LI Liechtenstein
    LK(R.drawable.flag_lk,  94),             //LK Sri Lanka
    LR(R.drawable.flag_lr,  231),             //LR Liberia
    LS(R.drawable.flag_ls,  266),             //LS Lesotho
    LT(R.drawable.flag_lt,  370),             //LT Lithuania
    LU(R.drawable.flag_lu,  352),             //LU Luxembourg
    LV(R.drawable.flag_lv,  371),             //LV Latvia
    LY(R.drawable.flag_ly, 218),             //LY Libya
    MA(R.drawable.flag_ma,  212),             //MA Morocco
    MC(R.drawable.flag_mc,  377),             //MC Monaco
    MD(R.drawable.flag_md, 373),             //MD Moldova
    ME(R.drawable.flag_me,  382),             //ME Montenegro
    MG(R.drawable.flag_mg,  261),             //MG Madagascar
    MH(R.drawable.flag_mh,  692),             //MH Marshall Islands
    MK(R.drawable.flag_mk,  389),             //MK Macedonia
    ML(R.drawable.flag_ml,  223),             //ML Mali
    MM(R.drawable.flag_mm,  95 ),             //MM Myanmar
    MN(R.drawable.flag_mn,  976),             //MN Mongolia
    MO(R.drawable.flag_mo,  853),             //MO Macau
    MR(R.drawable.flag_mr,  222),             //MR Mauritania
    MT(R.drawable.flag_mt,  356),             //MT Malta
    MU(R.drawable.flag_mu,  230),             //MU Mauritius
    MV(R.drawable.flag_mv,  960),             //MV Maldives
    MW(R.drawable.flag_mw,  265),             //MW Malawi
    MX(R.drawable.flag_mx,  52),             //MX Mexico
    MY(R.drawable.flag_my,  60),             //MY Malaysia
    MZ(R.drawable.flag_mz,  258),             //MZ Mozambique
    NA(R.drawable.flag_na,  264),             //NA Namibia
    NC(FR.getCountryFlag(), 687),             //NC New Caledonia
    NE(R.drawable.flag_ne,  227),             //NE Niger
    NG(R.drawable.flag_ng,  234),             //NG Nigeria
    NI(R.drawable.flag_ni,  505),             //NI Nicaragua
    NO(R.drawable.flag_no,  47),             //NO Norway
    NP(R.drawable.flag_np,  977),             //NP Nepal
    NR(R.drawable.flag_nr,  674),             //NR Nauru
    NU(R.drawable.flag_nu,  683),             //NU Niue
    NZ(R.drawable.flag_nz,  64),             //NZ New Zealand
    OM(R.drawable.flag_om,  968),             //OM Oman
    PA(R.drawable.flag_pa,  507),             //PA Panama
    PE(R.drawable.flag_pe,  51 ),             //PE Peru
    PF(R.drawable.flag_pf,  689),             //PF French Polynesia
    PG(R.drawable.flag_pg,  675),             //PG Papua New Guinea
    PH(R.drawable.flag_ph,  63),             //PH Philippines
    PK(R.drawable.flag_pk,  92),             //PK Pakistan
    PL(R.drawable.flag_pl,  48),             //PL Poland
    PM(FR.getCountryFlag(), 508),             //PM St.-Pierre
    PN(R.drawable.flag_pn,  870),             //PN Pitcairn Islands
    PR(R.drawable.flag_pr,  1),             //PR Puerto Rico
    PT(R.drawable.flag_pt,  351),             //PT Portugal
    PW(R.drawable.flag_pw,  680),             //PW Belau
    PY(R.drawable.flag_py,  595),             //PY Paraguay
    QA(R.drawable.flag_qa,  974),             //QA Qatar
    RO(R.drawable.flag_ro,  40),             //RO Romania
    RS(R.drawable.flag_rs,  381),             //RS Serbia
    RU(R.drawable.flag_ru,  7),             //RU Russia
    RW(R.drawable.flag_rw,  250),             //RW Rwanda
    SA(R.drawable.flag_sa,  966),             //SA Saudi Arabia
    SB(R.drawable.flag_sb,  677),             //SB Solomon Islands
    SC(R.drawable.flag_sc,  248),             //SC Seychelles
    SD(R.drawable.flag_sd,  249),             //SD Sudan
    SE(R.drawable.flag_se,  46),             //SE Sweden
    SG(R.drawable.flag_sg,  65),             //SG Singapore
    SH(R.drawable.flag_sh,  290),             //SH St Helena
    SI(R.drawable.flag_si,  386),             //SI Slovenia
    SK(R.drawable.flag_sk,  421),             //SK Slovakia
    SL(R.drawable.flag_sl,  232),             //SL Sierra Leone
    SM(R.drawable.flag_sm,  378),             //SM San Marino
    SN(R.drawable.flag_sn,  221),             //SN Senegal
    SO(R.drawable.flag_so, 252),             //SO Somalia
    SR(R.drawable.flag_sr,  597),             //SR Suriname
    ST(R.drawable.flag_st,  239),             //ST Sao Tome and Principe
    SV(R.drawable.flag_sv,  503),             //SV El Salvador
    SY(R.drawable.flag_sy,  963),             //SY Syria
    SZ(R.drawable.flag_sz,  268),             //SZ Swaziland
    TD(R.drawable.flag_td,  235),             //TD Chad
    TG(R.drawable.flag_tg,  228),             //TG Togo
    TH(R.drawable.flag_th,  66),             //TH Thailand
    TJ(R.drawable.flag_tj,  992),             //TJ Tajikistan
    TK(R.drawable.flag_tk,  690),             //TK Tokelau
    TL(R.drawable.flag_tl,  670),             //TL East Timor
    TM(R.drawable.flag_tm,  993),             //TM Turkmenistan
    TN(R.drawable.flag_tn,  216),             //TN Tunisia
    TO(R.drawable.flag_to,  676),             //TO Tonga
    TR(R.drawable.flag_tr,  90),             //TR Turkey
    TV(R.drawable.flag_tv,  688),             //TV Tuvalu
    TW(R.drawable.flag_tw,  886),             //TW Taiwan
    TZ(R.drawable.flag_tz,  255),             //TZ Tanzania
    UA(R.drawable.flag_ua,  380),             //UA Ukraine
    UG(R.drawable.flag_ug,  256),             //UG Uganda
    UY(R.drawable.flag_uy,  598),             //UY Uruguay
    UZ(R.drawable.flag_uz,  998),             //UZ Uzbekistan
    VA(R.drawable.flag_va,  39),             //VA Vatican City
    VE(R.drawable.flag_ve,  58),             //VE Venezuela
    VN(R.drawable.flag_vn,  84),             //VN Vietnam
    VU(R.drawable.flag_vu,  678),             //VU Vanuatu
    WF(FR.getCountryFlag(), 681),                     //WF Wallis and Futuna
    WS(R.drawable.flag_ws,  685),             //WS Samoa
    YE(R.drawable.flag_ye,  967),             //YE Yemen
    YT(FR.getCountryFlag(), 262),      //YT Mayotte
    ZA(R.drawable.flag_za,  27),             //ZA South Africa
    ZM(R.drawable.flag_zm,  260),             //ZM Zambia
    ZW(R.drawable.flag_zw,  263),             //ZW Zimbabwe
    ;

    /**
     * Resource id passed straight to AppCompatResources in getFlagDrawable.
     */
    private final int mCountryFlag;
    /**
     * Stored as an int, so it can carry no "+" and no leading zero. For example, AD holds 376 and
     * is shown as "376".
     */
    private final int mCountryCode;

    CountryModel(int countryFlag, int countryCode) {
        this.mCountryFlag = countryFlag;
        this.mCountryCode = countryCode;
    }

    public int getCountryFlag() {
        return mCountryFlag;
    }

    public int getCountryCode() {
        return mCountryCode;
    }

    /**
     * Resolves the stored id against the given context's resources. Borrowed flags such as BL's
     * resolve to FR's image.
     */
    public Drawable getFlagDrawable(Context context) {
        return AppCompatResources.getDrawable(context, mCountryFlag);
    }

    /**
     * The name comes from the device's current language. For example, DE gives "Germany" under
     * English and "Deutschland" under German. Because of this, the fragment's sort order changes
     * with the locale.
     */
    public String getCountryName() {
        Locale locale = new Locale(Locale.getDefault().getLanguage(), name());
        return locale.getDisplayCountry();
    }

    /**
     * Matches the constant name regardless of case, so "de" and "DE" both give DE. Returns null
     * when nothing matches. A null argument throws NullPointerException.
     */
    public static CountryModel fromString(String value) {
        for (CountryModel country : CountryModel.values()) {
            if (value.toLowerCase(Locale.ROOT).equals(country.name().toLowerCase(Locale.ROOT))) {
                return country;
            }
        }
        return null;
    }

    /**
     * Compares against the code's decimal text, so input must be bare digits: "44" matches, while
     * "+44" and "0044" return null. Shared codes resolve to the earliest declared constant: "44"
     * gives GB over IM, "39" gives IT over VA, and "61" gives AU over CC. A null argument throws
     * NullPointerException.
     */
    public static CountryModel fromCode(String value) {
        for (CountryModel country : CountryModel.values()) {
            if (value.toLowerCase().equals(String.valueOf(country.getCountryCode()).toLowerCase())) {
                return country;
            }
        }
        return null;
    }
}
