/*
 * Copies selected R.id values under a second class name, one field per login-screen view, each
 * with the same name as its R.id.
 */
package com.telrotra.login;

/**
 * Ids for ButterKnife annotations, equal to R's (R's ids are constants, so these are too).
 */
public final class R2 {
    /**
     * An annotation can only name a view listed here, so a view newly bound that way needs a field
     * with the same name and its R.id value.
     */
    public static final class id {
        public static final int btn_resend = R.id.btn_resend;
        public static final int country_code_holder = R.id.country_code_holder;
        public static final int country_code_picker = R.id.country_code_picker;
        public static final int field_phone = R.id.field_phone;
        public static final int img_country_flag = R.id.img_country_flag;
        public static final int search_field = R.id.search_field;
        public static final int temp_code_field = R.id.temp_code_field;
        public static final int title_text = R.id.title_text;
        public static final int toolbar = R.id.toolbar;
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int txt_country_code = R.id.txt_country_code;
        public static final int txt_facebook = R.id.txt_facebook;
        public static final int txt_google = R.id.txt_google;
        public static final int txt_terms = R.id.txt_terms;
        public static final int view_facebook = R.id.view_facebook;
        public static final int view_google = R.id.view_google;
    }
}
