/*
 * Maps drawable resource names to int identifiers, so code can name a drawable by field rather
 * than by number. Every field is a public static final int. Most get their value in the
 * declaration, while nine are blank finals that the static initializer at the end fills in once,
 * when the class is initialized. All values share the 0x7f08 prefix in their upper half, and the
 * lower half grows with the name in alphabetical order, with jumps between some neighbours. The
 * class has no methods and no mutable state, so code only ever reads these fields.
 */
package com.google.android.material;

/**
 * Declared final with only static members, so it is never subclassed; nothing here creates an
 * instance, and each field is reached through the class name.
 */
public final class R$drawable {

    /**
     * A field with a literal initializer is a constant variable in the Java sense, so a class that
     * reads it copies the number into its own code when that class is compiled; changing a value
     * here does not reach such a class until it is recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002d;
    /**
     * From the 0x7f08002d above to 0x7f08002e here the value rises by one per name, but code must
     * not derive one id from another by adding an offset, since later runs skip values.
     */
    public static final int abc_action_bar_item_background_material = 0x7f08002e;
    public static final int abc_btn_borderless_material = 0x7f08002f;
    public static final int abc_btn_check_material = 0x7f080030;
    public static final int abc_btn_check_material_anim = 0x7f080031;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080032;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080033;
    public static final int abc_btn_colored_material = 0x7f080034;
    public static final int abc_btn_default_mtrl_shape = 0x7f080035;
    public static final int abc_btn_radio_material = 0x7f080036;
    public static final int abc_btn_radio_material_anim = 0x7f080037;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080038;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080039;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003a;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003b;
    public static final int abc_cab_background_internal_bg = 0x7f08003c;
    public static final int abc_cab_background_top_material = 0x7f08003d;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003e;
    public static final int abc_control_background_material = 0x7f08003f;
    public static final int abc_dialog_material_background = 0x7f080040;
    public static final int abc_edit_text_material = 0x7f080041;
    public static final int abc_ic_ab_back_material = 0x7f080042;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080043;
    public static final int abc_ic_clear_material = 0x7f080044;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080045;
    public static final int abc_ic_go_search_api_material = 0x7f080046;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080047;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080048;
    public static final int abc_ic_menu_overflow_material = 0x7f080049;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004c;
    public static final int abc_ic_search_api_material = 0x7f08004d;
    public static final int abc_ic_voice_search_api_material = 0x7f08004e;
    public static final int abc_item_background_holo_dark = 0x7f08004f;
    public static final int abc_item_background_holo_light = 0x7f080050;
    public static final int abc_list_divider_material = 0x7f080051;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080052;
    public static final int abc_list_focused_holo = 0x7f080053;
    public static final int abc_list_longpressed_holo = 0x7f080054;
    public static final int abc_list_pressed_holo_dark = 0x7f080055;
    public static final int abc_list_pressed_holo_light = 0x7f080056;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080057;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080058;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080059;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08005a;
    public static final int abc_list_selector_holo_dark = 0x7f08005b;
    public static final int abc_list_selector_holo_light = 0x7f08005c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08005e;
    public static final int abc_ratingbar_indicator_material = 0x7f08005f;
    public static final int abc_ratingbar_material = 0x7f080060;
    public static final int abc_ratingbar_small_material = 0x7f080061;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080062;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080063;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080064;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080065;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080066;
    public static final int abc_seekbar_thumb_material = 0x7f080067;
    public static final int abc_seekbar_tick_mark_material = 0x7f080068;
    public static final int abc_seekbar_track_material = 0x7f080069;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08006a;
    public static final int abc_spinner_textfield_background_material = 0x7f08006b;
    public static final int abc_star_black_48dp = 0x7f08006c;
    public static final int abc_star_half_black_48dp = 0x7f08006d;
    public static final int abc_switch_thumb_material = 0x7f08006e;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006f;
    public static final int abc_tab_indicator_material = 0x7f080070;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080071;
    public static final int abc_text_cursor_material = 0x7f080072;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080073;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080074;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080075;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080076;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080077;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080078;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080079;
    public static final int abc_textfield_search_material = 0x7f08007a;
    public static final int abc_vector_test = 0x7f08007b;
    /**
     * An example of a jump: the field above holds 0x7f08007b and this one 0x7f080088, a step of
     * thirteen, so neighbouring names do not always have neighbouring numbers.
     */
    public static final int avd_hide_password = 0x7f080088;
    public static final int avd_show_password = 0x7f080089;
    /**
     * Another jump, from 0x7f080089 to 0x7f0800e9, so the values form a sorted but sparse set
     * rather than a dense range.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800e9;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ea;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800eb;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ec;
    public static final int btn_radio_off_mtrl = 0x7f0800f6;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800f7;
    public static final int btn_radio_on_mtrl = 0x7f0800f8;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800f9;
    public static final int design_fab_background = 0x7f080157;
    public static final int design_ic_visibility = 0x7f080158;
    public static final int design_ic_visibility_off = 0x7f080159;
    /**
     * Blank final with no value here, so the static initializer must assign it exactly once or the
     * class does not compile. Because it is not a constant variable, it cannot serve as a switch
     * case label or an annotation element value, and other classes read it from this class at run
     * time instead of copying the number.
     */
    public static final int design_password_eye;
    /**
     * Its value 0x7f08015b follows the 0x7f080159 on the field before; the 0x7f08015a between them
     * goes to design_password_eye in the static initializer, so the alphabetical numbering holds
     * across both kinds of field.
     */
    public static final int design_snackbar_background = 0x7f08015b;
    public static final int ic_arrow_back_black_24 = 0x7f080191;
    public static final int ic_clear_black_24 = 0x7f0801bb;
    public static final int ic_clock_black_24dp = 0x7f0801bd;
    public static final int ic_keyboard_black_24dp = 0x7f0801fa;
    public static final int ic_m3_chip_check = 0x7f0801ff;
    public static final int ic_m3_chip_checked_circle = 0x7f080200;
    public static final int ic_m3_chip_close = 0x7f080201;
    public static final int ic_mtrl_checked_circle = 0x7f080210;
    public static final int ic_mtrl_chip_checked_black = 0x7f080211;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080212;
    public static final int ic_mtrl_chip_close_circle = 0x7f080213;
    public static final int ic_search_black_24 = 0x7f080245;
    public static final int m3_avd_hide_password = 0x7f080291;
    public static final int m3_avd_show_password = 0x7f080292;
    public static final int m3_bottom_sheet_drag_handle = 0x7f080293;
    public static final int m3_password_eye = 0x7f080294;
    public static final int m3_popupmenu_background_overlay = 0x7f080295;
    public static final int m3_radiobutton_ripple = 0x7f080296;
    public static final int m3_selection_control_ripple = 0x7f080297;
    public static final int m3_tabs_background = 0x7f080298;
    public static final int m3_tabs_line_indicator = 0x7f080299;
    public static final int m3_tabs_rounded_line_indicator = 0x7f08029a;
    public static final int m3_tabs_transparent_background = 0x7f08029b;
    public static final int material_cursor_drawable = 0x7f0802aa;
    /**
     * Also a blank final; the static initializer gives it 0x7f0802ab, which sits between the
     * 0x7f0802aa above and the 0x7f0802ac below.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7f0802ac;
    /**
     * Blank final set to 0x7f0802ad in the static initializer, filling the single step between its
     * two literal neighbours.
     */
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802ae;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802af;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802b0;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802b1;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802b2;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802b3;
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0802d4;
    /**
     * First of three blank finals in a row; the static initializer gives them 0x7f0802d5,
     * 0x7f0802d6 and 0x7f0802d7, and the next literal field continues at 0x7f0802d8.
     */
    public static final int mtrl_checkbox_button;
    public static final int mtrl_checkbox_button_checked_unchecked;
    public static final int mtrl_checkbox_button_icon;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0802d8;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0802d9;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0802da;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0802db;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0802dc;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0802dd;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0802de;
    public static final int mtrl_dialog_background = 0x7f0802df;
    /**
     * Blank final, later set to 0x7f0802e0, one below the 0x7f0802e1 of mtrl_ic_arrow_drop_down.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0802e1;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0802e2;
    /**
     * Blank final, later set to 0x7f0802e3, between the 0x7f0802e2 above and the 0x7f0802e4 below.
     */
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_check_mark = 0x7f0802e4;
    public static final int mtrl_ic_checkbox_checked = 0x7f0802e5;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f0802e6;
    public static final int mtrl_ic_error = 0x7f0802e7;
    public static final int mtrl_ic_indeterminate = 0x7f0802e8;
    public static final int mtrl_navigation_bar_item_background = 0x7f0802e9;
    public static final int mtrl_popupmenu_background = 0x7f0802ea;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0802eb;
    /**
     * The switch thumb names from here down run from 0x7f0802ec to 0x7f0802f5 with no gap, ten
     * values for ten names.
     */
    public static final int mtrl_switch_thumb = 0x7f0802ec;
    public static final int mtrl_switch_thumb_checked = 0x7f0802ed;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f0802ee;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0802ef;
    public static final int mtrl_switch_thumb_pressed = 0x7f0802f0;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f0802f1;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0802f2;
    public static final int mtrl_switch_thumb_unchecked = 0x7f0802f3;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0802f4;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0802f5;
    public static final int mtrl_switch_track = 0x7f0802f6;
    public static final int mtrl_switch_track_decoration = 0x7f0802f7;
    public static final int mtrl_tabs_default_indicator = 0x7f0802f8;
    /**
     * Last blank final declared; the static initializer sets it to 0x7f0802f9, right after the
     * 0x7f0802f8 of mtrl_tabs_default_indicator.
     */
    public static final int navigation_empty_icon;
    /**
     * Resumes at 0x7f0802fd, a step of four from the value given to navigation_empty_icon.
     */
    public static final int notification_action_background = 0x7f0802fd;
    public static final int notification_bg = 0x7f0802fe;
    public static final int notification_bg_low = 0x7f0802ff;
    public static final int notification_bg_low_normal = 0x7f080300;
    public static final int notification_bg_low_pressed = 0x7f080301;
    public static final int notification_bg_normal = 0x7f080302;
    public static final int notification_bg_normal_pressed = 0x7f080303;
    public static final int notification_icon_background = 0x7f080304;
    /**
     * Jumps from 0x7f080304 to 0x7f080307, a step of three, then the run goes on by ones to
     * 0x7f08030a.
     */
    public static final int notification_template_icon_bg = 0x7f080307;
    public static final int notification_template_icon_low_bg = 0x7f080308;
    public static final int notification_tile_bg = 0x7f080309;
    public static final int notify_panel_notification_icon_bg = 0x7f08030a;
    /**
     * The step from the 0x7f08030a above to 0x7f080368 here is 0x5e, one of the widest gaps
     * between neighbouring fields in this class.
     */
    public static final int test_level_drawable = 0x7f080368;
    public static final int tooltip_frame_dark = 0x7f080369;
    /**
     * Highest value in the class, 0x7f08036a; any value above it, or any value inside a gap,
     * matches none of these names.
     */
    public static final int tooltip_frame_light = 0x7f08036a;

    static {
        // Runs once, when the class is initialized, and assigns each of the nine blank finals. The
        // order of these statements does not matter because none reads another, but removing one
        // breaks compilation, since a blank static final must be definitely assigned by the end of
        // static initialization.
        design_password_eye = 0x7f08015a;
        material_ic_calendar_black_24dp = 0x7f0802ab;
        material_ic_edit_black_24dp = 0x7f0802ad;
        mtrl_checkbox_button = 0x7f0802d5;
        mtrl_checkbox_button_checked_unchecked = 0x7f0802d6;
        mtrl_checkbox_button_icon = 0x7f0802d7;
        mtrl_dropdown_arrow = 0x7f0802e0;
        mtrl_ic_cancel = 0x7f0802e3;
        // Last statement of the initializer, matching the last blank final declared; after it
        // runs, every field in the class holds its final value.
        navigation_empty_icon = 0x7f0802f9;
    }
}
