/*
 * Holds the view id constants named by the profile layer's ButterKnife annotations. Some entries
 * are fixed integer literals and the rest alias R.id values, so an annotation and the binding
 * class that reads R.id point at the same view. A constant renamed here breaks every annotation
 * that names it, and the build reports it.
 */
package com.telrotra.profile;

/**
 * Ids of the old layer's ButterKnife annotations. No annotation processor runs: the committed
 * _ViewBinding classes find the views by R.id, so each id here names the view its binding finds.
 * The ones SettingsListFragment and SettingsNotificationsFragment bind by number keep those numbers.
 */
public final class R2 {
    public static final class id {
        public static final int profile_image = 3269;
        public static final int recycler_notifications = 3277;
        public static final int recycler_settings = 3278;
        public static final int trips_holder = 3482;
        public static final int txt_full_name = 3485;
        public static final int txt_hello = 3487;
        public static final int txt_total_trips = 3494;
        public static final int txt_wallet_status = 3496;
        public static final int wallet_holder = 3522;

        /**
         * Several aliases differ from their R.id name: btn_remove_user maps to R.id.btn_delete and
         * field_email_wrapper to R.id.email_wrapper. If a layout id is renamed, only the
         * right-hand side here needs to change.
         */
        public static final int btn_remove_user = R.id.btn_delete;
        public static final int field_email = R.id.field_email;
        public static final int field_email_wrapper = R.id.email_wrapper;
        public static final int field_first_name = R.id.field_first_name;
        public static final int field_first_name_wrapper = R.id.first_name_wrapper;
        public static final int field_fiscal_code = R.id.field_fiscal_code;
        public static final int field_fiscal_code_wrapper = R.id.fiscal_code_wrapper;
        public static final int field_last_name = R.id.field_last_name;
        public static final int field_last_name_wrapper = R.id.last_name_wrapper;
        public static final int field_phone = R.id.field_phone;
        public static final int field_phone_wrapper = R.id.phone_wrapper;
        /**
         * The right-hand side keeps the spelling field_trenitaila_number, which is the name the
         * R.id entry carries. The two names differ and must both stay as written unless the layout
         * id changes too.
         */
        public static final int field_trenitalia_number = R.id.field_trenitaila_number;
        public static final int field_trenitalia_number_wrapper = R.id.trenitalia_number_wrapper;
        public static final int field_zip_code = R.id.field_zip_code;
        public static final int field_zip_code_wrapper = R.id.zip_code_wrapper;
        /**
         * The constant is camel case while its R.id is gender_radio_group; bindings go by the R.id
         * value, so the names need not match.
         */
        public static final int genderRadioGroup = R.id.gender_radio_group;
        public static final int holder_fiscal_code = R.id.fiscal_code_holder;
        public static final int holder_trenitalia_number = R.id.trenitalia_holder;
        public static final int img_verified_id = R.id.img_id_verified;
        public static final int recycler_support = R.id.recycler_support;
        public static final int recycler_units = R.id.recycler_units;
        public static final int recycler_view = R.id.recycler_view;
        public static final int toolbar = R.id.toolbar;
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int txt_gender = R.id.txt_gender;
        public static final int txt_upload_id = R.id.txt_upload_id;
        public static final int update_button = R.id.update_button;
        public static final int value_edit = R.id.value_edit;
        public static final int value_layout = R.id.value_layout;
    }
}
