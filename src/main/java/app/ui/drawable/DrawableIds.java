/*
 * Holds one int id for each drawable resource as public static final fields, read directly as
 * DrawableIds.name wherever a drawable is chosen by id. The class declares no methods and keeps no
 * state beyond these constants. Most fields get their value where they are declared, which makes
 * them compile-time constants that javac copies into each class that reads them. Seven fields are
 * blank finals that get their values in the static block at the end, so readers load this class
 * and fetch those values at run time. Checked field by field, the values rise strictly in
 * declaration order, so no two fields share an id.
 */
package app.ui.drawable;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    /**
     * Within a run each id is one more than the field above it: 2131165192 here, 2131165193 on the
     * next line, and so on up to 2131165254 at abc_spinner_textfield_background_material.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165192;
    public static final int abc_action_bar_item_background_material = 2131165193;
    public static final int abc_btn_borderless_material = 2131165194;
    public static final int abc_btn_check_material = 2131165195;
    public static final int abc_btn_check_material_anim = 2131165196;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165197;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165198;
    public static final int abc_btn_colored_material = 2131165199;
    public static final int abc_btn_default_mtrl_shape = 2131165200;
    public static final int abc_btn_radio_material = 2131165201;
    public static final int abc_btn_radio_material_anim = 2131165202;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165203;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165204;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165205;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165206;
    public static final int abc_cab_background_internal_bg = 2131165207;
    public static final int abc_cab_background_top_material = 2131165208;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165209;
    public static final int abc_control_background_material = 2131165210;
    public static final int abc_dialog_material_background = 2131165211;
    public static final int abc_edit_text_material = 2131165212;
    public static final int abc_ic_ab_back_material = 2131165213;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165214;
    public static final int abc_ic_clear_material = 2131165215;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165216;
    public static final int abc_ic_go_search_api_material = 2131165217;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165218;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165219;
    public static final int abc_ic_menu_overflow_material = 2131165220;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165221;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165222;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165223;
    public static final int abc_ic_search_api_material = 2131165224;
    public static final int abc_ic_voice_search_api_material = 2131165225;
    public static final int abc_item_background_holo_dark = 2131165226;
    public static final int abc_item_background_holo_light = 2131165227;
    public static final int abc_list_divider_material = 2131165228;
    public static final int abc_list_divider_mtrl_alpha = 2131165229;
    public static final int abc_list_focused_holo = 2131165230;
    public static final int abc_list_longpressed_holo = 2131165231;
    public static final int abc_list_pressed_holo_dark = 2131165232;
    public static final int abc_list_pressed_holo_light = 2131165233;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165234;
    public static final int abc_list_selector_background_transition_holo_light = 2131165235;
    public static final int abc_list_selector_disabled_holo_dark = 2131165236;
    public static final int abc_list_selector_disabled_holo_light = 2131165237;
    public static final int abc_list_selector_holo_dark = 2131165238;
    public static final int abc_list_selector_holo_light = 2131165239;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165240;
    public static final int abc_popup_background_mtrl_mult = 2131165241;
    public static final int abc_ratingbar_indicator_material = 2131165242;
    public static final int abc_ratingbar_material = 2131165243;
    public static final int abc_ratingbar_small_material = 2131165244;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165245;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165246;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165247;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165248;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165249;
    public static final int abc_seekbar_thumb_material = 2131165250;
    public static final int abc_seekbar_tick_mark_material = 2131165251;
    public static final int abc_seekbar_track_material = 2131165252;
    public static final int abc_spinner_mtrl_am_alpha = 2131165253;
    public static final int abc_spinner_textfield_background_material = 2131165254;

    /**
     * The run picks up again at 2131165257, so 2131165255 and 2131165256 belong to no field here;
     * the next group, from abc_textfield_activated_mtrl_alpha, starts at 2131165265 after
     * abc_text_cursor_material's 2131165261.
     */
    public static final int abc_switch_thumb_material = 2131165257;
    public static final int abc_switch_track_mtrl_alpha = 2131165258;
    public static final int abc_tab_indicator_material = 2131165259;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
    public static final int abc_text_cursor_material = 2131165261;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165267;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165268;
    public static final int abc_textfield_search_material = 2131165269;
    public static final int abc_vector_test = 2131165270;

    /**
     * Two consecutive ids, 2131165275 and 2131165276, after a skip from abc_vector_test at
     * 2131165270.
     */
    public static final int avd_hide_password = 2131165275;
    public static final int avd_show_password = 2131165276;

    /**
     * Eight consecutive ids from 2131165284 to 2131165291, alternating between a steady state and
     * its transition animation.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165284;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165285;
    public static final int btn_checkbox_unchecked_mtrl = 2131165286;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165287;
    public static final int btn_radio_off_mtrl = 2131165288;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165289;
    public static final int btn_radio_on_mtrl = 2131165290;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165291;

    /**
     * Three consecutive ids, 2131165315 to 2131165317, then one assigned in the static block, then
     * 2131165319.
     */
    public static final int design_fab_background = 2131165315;
    public static final int design_ic_visibility = 2131165316;
    public static final int design_ic_visibility_off = 2131165317;
    /**
     * Blank static final, so it must be assigned exactly once, which happens in the static block
     * (2131165318) and keeps it in order between 2131165317 and 2131165319. It is not a
     * compile-time constant, so it cannot serve as a switch case label or an annotation value, and
     * changing it needs no recompile of readers.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131165319;

    public static final int ic_clock_black_24dp = 2131165365;

    public static final int ic_keyboard_black_24dp = 2131165387;

    /**
     * Four consecutive ids, 2131165393 to 2131165396.
     */
    public static final int ic_mtrl_checked_circle = 2131165393;
    public static final int ic_mtrl_chip_checked_black = 2131165394;
    public static final int ic_mtrl_chip_checked_circle = 2131165395;
    public static final int ic_mtrl_chip_close_circle = 2131165396;

    public static final int material_cursor_drawable = 2131165439;
    /**
     * Assigned 2131165440 in the static block, between 2131165439 above and 2131165441 below; as a
     * blank final it is not usable as a switch case label.
     */
    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp = 2131165441;
    /**
     * Assigned 2131165442 in the static block, filling the slot between 2131165441 and 2131165443.
     */
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165443;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165444;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165445;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165446;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165447;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165448;
    public static final int mtrl_dialog_background = 2131165449;
    /**
     * This field and the next get 2131165450 and 2131165451 in the static block, after
     * mtrl_dialog_background's 2131165449 and before 2131165452.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131165452;
    /**
     * Gets 2131165453 in the static block, between 2131165452 and 2131165454.
     */
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131165454;
    public static final int mtrl_navigation_bar_item_background = 2131165455;
    public static final int mtrl_popupmenu_background = 2131165456;
    public static final int mtrl_popupmenu_background_dark = 2131165457;
    public static final int mtrl_tabs_default_indicator = 2131165458;
    /**
     * Gets 2131165459 in the static block, between mtrl_tabs_default_indicator at 2131165458 and
     * the next field at 2131165460.
     */
    public static final int navigation_empty_icon;
    /**
     * Twelve consecutive ids, 2131165460 through 2131165471, one per field down to
     * notify_panel_notification_icon_bg.
     */
    public static final int notification_action_background = 2131165460;
    public static final int notification_bg = 2131165461;
    public static final int notification_bg_low = 2131165462;
    public static final int notification_bg_low_normal = 2131165463;
    public static final int notification_bg_low_pressed = 2131165464;
    public static final int notification_bg_normal = 2131165465;
    public static final int notification_bg_normal_pressed = 2131165466;
    public static final int notification_icon_background = 2131165467;
    public static final int notification_template_icon_bg = 2131165468;
    public static final int notification_template_icon_low_bg = 2131165469;
    public static final int notification_tile_bg = 2131165470;
    public static final int notify_panel_notification_icon_bg = 2131165471;

    /**
     * The last run starts at 2131165482; tooltip_frame_light at 2131165484 holds the largest id in
     * the class.
     */
    public static final int test_custom_background = 2131165482;
    public static final int tooltip_frame_dark = 2131165483;
    public static final int tooltip_frame_light = 2131165484;

    static {
        // Runs once, when the class is first initialized, before any outside read of these fields
        // sees a value. Each blank final must be assigned exactly once here; dropping or repeating
        // an assignment fails compilation. Assignments follow declaration order.
        design_password_eye = 2131165318;
        material_ic_calendar_black_24dp = 2131165440;
        material_ic_edit_black_24dp = 2131165442;
        mtrl_dropdown_arrow = 2131165450;
        mtrl_ic_arrow_drop_down = 2131165451;
        mtrl_ic_cancel = 2131165453;
        // Final assignment of the block; with it every blank final holds a value that fits the
        // ascending order of its neighbours.
        navigation_empty_icon = 2131165459;
    }
}
