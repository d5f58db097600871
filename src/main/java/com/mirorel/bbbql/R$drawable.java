/*
 * Assigns each drawable name an int identifier held in a public static final field, so other code
 * can refer to an image or shape by a fixed number. The values form one unbroken run from
 * 0x7f060000 up to 2131099994 (0x7f06015a), rising by one per field with no gaps and no repeats,
 * so 347 names map to 347 distinct ids. Every initializer is a constant expression, so javac
 * copies the number into each class that reads a field. Such a caller keeps the old number until
 * it is recompiled as well. The class holds no other state and no methods.
 */
package com.mirorel.bbbql;

/**
 * Declared final so no subclass can add or shadow ids; only the implicit public constructor
 * exists, and an instance would carry nothing, so the fields are read statically.
 */
public final class R$drawable {
    /**
     * First entry: 0x7f060000 is 2131099648 in decimal, and each following field adds one, so an
     * id minus this base equals the field's position in the list, counting from zero.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f060000;
    public static final int abc_action_bar_item_background_material = 0x7f060001;
    public static final int abc_btn_borderless_material = 0x7f060002;
    public static final int abc_btn_check_material = 0x7f060003;
    /**
     * abc_btn_check_to_on_mtrl_000 and _015 take adjacent ids, 0x7f060004 and 0x7f060005. The
     * numeric suffixes belong to the names only; the value comes from position alone.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060004;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060005;
    public static final int abc_btn_colored_material = 0x7f060006;
    public static final int abc_btn_default_mtrl_shape = 0x7f060007;
    public static final int abc_btn_radio_material = 0x7f060008;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f060009;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f06000a;
    /**
     * The switch pair works the same way: _00001 and _00012 get 0x7f06000b and 0x7f06000c, one
     * apart, even though their suffixes differ by eleven.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f06000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f06000c;
    public static final int abc_cab_background_internal_bg = 0x7f06000d;
    public static final int abc_cab_background_top_material = 0x7f06000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f06000f;
    public static final int abc_control_background_material = 0x7f060010;
    public static final int abc_dialog_material_background = 0x7f060011;
    public static final int abc_edit_text_material = 0x7f060012;
    public static final int abc_ic_ab_back_material = 0x7f060013;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060014;
    public static final int abc_ic_clear_material = 0x7f060015;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060016;
    public static final int abc_ic_go_search_api_material = 0x7f060017;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f060018;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f060019;
    public static final int abc_ic_menu_overflow_material = 0x7f06001a;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f06001b;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f06001c;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f06001d;
    public static final int abc_ic_search_api_material = 0x7f06001e;
    /**
     * The star entries differ only by the size in their names. The full set takes 0x7f06001f to
     * 0x7f060021 and the half set 0x7f060022 to 0x7f060024. Code that computes one from another by
     * adding an offset would break if a field were inserted between them and later values
     * renumbered to keep the run unbroken.
     */
    public static final int abc_ic_star_black_16dp = 0x7f06001f;
    public static final int abc_ic_star_black_36dp = 0x7f060020;
    public static final int abc_ic_star_black_48dp = 0x7f060021;
    public static final int abc_ic_star_half_black_16dp = 0x7f060022;
    public static final int abc_ic_star_half_black_36dp = 0x7f060023;
    public static final int abc_ic_star_half_black_48dp = 0x7f060024;
    public static final int abc_ic_voice_search_api_material = 0x7f060025;
    /**
     * Dark and light variants sit side by side with dark first, so each pair differs by one:
     * 0x7f060026 and 0x7f060027 here. The same holds for the pressed,
     * selector_background_transition, disabled and selector pairs below, from 0x7f06002c to
     * 0x7f060033.
     */
    public static final int abc_item_background_holo_dark = 0x7f060026;
    public static final int abc_item_background_holo_light = 0x7f060027;
    public static final int abc_list_divider_material = 0x7f060028;
    public static final int abc_list_divider_mtrl_alpha = 0x7f060029;
    public static final int abc_list_focused_holo = 0x7f06002a;
    public static final int abc_list_longpressed_holo = 0x7f06002b;
    public static final int abc_list_pressed_holo_dark = 0x7f06002c;
    public static final int abc_list_pressed_holo_light = 0x7f06002d;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f06002e;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f06002f;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f060030;
    public static final int abc_list_selector_disabled_holo_light = 0x7f060031;
    public static final int abc_list_selector_holo_dark = 0x7f060032;
    public static final int abc_list_selector_holo_light = 0x7f060033;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060034;
    public static final int abc_popup_background_mtrl_mult = 0x7f060035;
    public static final int abc_ratingbar_indicator_material = 0x7f060036;
    public static final int abc_ratingbar_material = 0x7f060037;
    public static final int abc_ratingbar_small_material = 0x7f060038;
    /**
     * Scrubber and seekbar entries occupy 0x7f060039 through 0x7f060040; the step from 0x7f06003f
     * to 0x7f060040 is still one.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f060039;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f06003a;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f06003b;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f06003c;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f06003d;
    public static final int abc_seekbar_thumb_material = 0x7f06003e;
    public static final int abc_seekbar_tick_mark_material = 0x7f06003f;
    public static final int abc_seekbar_track_material = 0x7f060040;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f060041;
    public static final int abc_spinner_textfield_background_material = 0x7f060042;
    public static final int abc_switch_thumb_material = 0x7f060043;
    /**
     * Last value written in hexadecimal: 0x7f060044 is 2131099716 in decimal, index 68 from the
     * base, and the next field continues at 2131099717.
     */
    public static final int abc_switch_track_mtrl_alpha = 0x7f060044;

    /**
     * From here the values are written in decimal but continue the same sequence. 2131099717 minus
     * the base 2131099648 is 69, which is 0x7f060045, exactly one past the entry above. Both
     * notations give identical int constants, so a search for a hex id will not match these lines
     * until it is converted.
     */
    public static final int abc_tab_indicator_material = 2131099717;
    public static final int abc_tab_indicator_mtrl_alpha = 2131099718;
    public static final int abc_text_cursor_material = 2131099719;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131099720;
    public static final int abc_text_select_handle_left_mtrl_light = 2131099721;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131099722;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131099723;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131099724;
    public static final int abc_text_select_handle_right_mtrl_light = 2131099725;
    public static final int abc_textfield_activated_mtrl_alpha = 2131099726;
    public static final int abc_textfield_default_mtrl_alpha = 2131099727;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131099728;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131099729;
    public static final int abc_textfield_search_material = 2131099730;
    /**
     * abc_vector_test takes 2131099731 (0x7f060053) like any other entry; nothing in this class
     * treats it differently from the rest.
     */
    public static final int abc_vector_test = 2131099731;
    /**
     * The appdownloader_ names form six consecutive ids, 2131099732 through 2131099737, with the
     * _night variant directly after the plain progress_bar_horizontal entry.
     */
    public static final int appdownloader_action_bg = 2131099732;
    public static final int appdownloader_ad_detail_download_progress = 2131099733;
    public static final int appdownloader_detail_download_progress_bar_horizontal = 2131099734;
    public static final int appdownloader_detail_download_success_bg = 2131099735;
    public static final int appdownloader_download_progress_bar_horizontal = 2131099736;
    public static final int appdownloader_download_progress_bar_horizontal_night = 2131099737;
    /**
     * The unprefixed names start here at 2131099738, which is 0x7f06005a or index 90 from the
     * base.
     */
    public static final int apple = 2131099738;
    public static final int back1 = 2131099739;
    public static final int back_white = 2131099740;
    public static final int bar_back = 2131099741;
    public static final int bg_draw1 = 2131099742;
    public static final int bg_draw13 = 2131099743;
    public static final int bg_draw15 = 2131099744;
    public static final int bg_jd_picker = 2131099745;
    public static final int bind = 2131099746;
    public static final int bj228 = 2131099747;
    public static final int box = 2131099748;
    public static final int caiseanniu2 = 2131099749;
    public static final int card = 2131099750;
    public static final int cepinghui = 2131099751;
    public static final int check = 2131099752;
    public static final int cherry = 2131099753;
    public static final int chuizi = 2131099754;
    public static final int circle_text = 2131099755;
    /**
     * city_bg_l and cityitem_click are 2131099756 and 2131099757, but the ic_citypicker_ entries
     * further down run from 2131099782 to 2131099787, so ids whose names share a word are not one
     * contiguous range.
     */
    public static final int city_bg_l = 2131099756;
    public static final int cityitem_click = 2131099757;
    public static final int close55 = 2131099758;
    public static final int colorbg = 2131099759;
    public static final int dange_icon = 2131099760;
    /**
     * delete, delete2 and delete3 are three distinct ids, 2131099761 to 2131099763; a trailing
     * digit in a name is only part of the name.
     */
    public static final int delete = 2131099761;
    public static final int delete2 = 2131099762;
    public static final int delete3 = 2131099763;
    public static final int dotted_line = 2131099764;
    public static final int edittext_bg = 2131099765;
    public static final int edittext_focused = 2131099766;
    public static final int edittext_normal = 2131099767;
    public static final int egg = 2131099768;
    public static final int erweima = 2131099769;
    public static final int fan3bei = 2131099770;
    public static final int friend = 2131099771;
    public static final int gold_coin = 2131099772;
    public static final int gold_icon1 = 2131099773;
    public static final int grape = 2131099774;
    public static final int greyanniu = 2131099775;
    public static final int guaguabg = 2131099776;
    public static final int guaguamask = 2131099777;
    public static final int hengfu = 2131099778;
    public static final int homebanner = 2131099779;
    public static final int huise_shancgheng = 2131099780;
    /**
     * ic_check (2131099781) is a different constant from check (2131099752), 29 lower; similar
     * names do not share or neighbour ids.
     */
    public static final int ic_check = 2131099781;
    public static final int ic_citypicker_bar_back = 2131099782;
    public static final int ic_citypicker_custome = 2131099783;
    public static final int ic_citypicker_ios = 2131099784;
    public static final int ic_citypicker_jingdong = 2131099785;
    public static final int ic_citypicker_onecity = 2131099786;
    public static final int ic_citypicker_three_city = 2131099787;
    public static final int ic_close = 2131099788;
    public static final int input_close = 2131099789;
    public static final int invite = 2131099790;
    public static final int jianjiaodandu = 2131099791;
    public static final int jijiangkais = 2131099792;
    public static final int jingdu = 2131099793;
    public static final int kaianniu228 = 2131099794;
    public static final int kaibaoxiang = 2131099795;
    public static final int lidai = 2131099796;
    public static final int liwuhezi = 2131099797;
    /**
     * make_money_gey and make_money_light are adjacent, 2131099798 and 2131099799, with the gey
     * form first.
     */
    public static final int make_money_gey = 2131099798;
    public static final int make_money_light = 2131099799;
    public static final int myprogressbar = 2131099800;
    public static final int newcomer_delete = 2131099801;
    public static final int newcomer_get = 2131099802;
    /**
     * The notification_ and notify_ entries run from 2131099803 to 2131099814, twelve consecutive
     * ids.
     */
    public static final int notification_action_background = 2131099803;
    public static final int notification_bg = 2131099804;
    public static final int notification_bg_low = 2131099805;
    public static final int notification_bg_low_normal = 2131099806;
    public static final int notification_bg_low_pressed = 2131099807;
    public static final int notification_bg_normal = 2131099808;
    public static final int notification_bg_normal_pressed = 2131099809;
    public static final int notification_icon_background = 2131099810;
    public static final int notification_template_icon_bg = 2131099811;
    public static final int notification_template_icon_low_bg = 2131099812;
    public static final int notification_tile_bg = 2131099813;
    public static final int notify_panel_notification_icon_bg = 2131099814;
    public static final int orange = 2131099815;
    public static final int pay_success = 2131099816;
    public static final int paybaby = 2131099817;
    public static final int pengouq = 2131099818;
    public static final int phone = 2131099819;
    public static final int pitaya = 2131099820;
    public static final int progress_bar_ct = 2131099821;
    public static final int qian2 = 2131099822;
    public static final int qq = 2131099823;
    public static final int recycle_item_high_color = 2131099824;
    public static final int red_bag = 2131099825;
    public static final int red_shancgheng = 2131099826;
    public static final int redbag2 = 2131099827;
    public static final int remind = 2131099828;
    public static final int rengwuhongse = 2131099829;
    /**
     * scrape_grey and scrape_light (2131099830, 2131099831) follow the same grey-then-light
     * adjacency as the make_money_ pair and, further down, tick_grey and tick_light (2131099877,
     * 2131099878).
     */
    public static final int scrape_grey = 2131099830;
    public static final int scrape_light = 2131099831;
    public static final int search_bar_icon_normal = 2131099832;
    /**
     * Four selector_ ids, 2131099833 through 2131099836, come just before seven and the shanchu
     * entries; selector_taskbtn_blue and _red are adjacent at 2131099835 and 2131099836.
     */
    public static final int selector_comdialog_btnbg = 2131099833;
    public static final int selector_dialog_exchange = 2131099834;
    public static final int selector_taskbtn_blue = 2131099835;
    public static final int selector_taskbtn_red = 2131099836;
    public static final int seven = 2131099837;
    public static final int shanchu = 2131099838;
    public static final int shanchu2 = 2131099839;
    public static final int shanchu66 = 2131099840;
    /**
     * The shape_ block spans 2131099841 to 2131099863, twenty-three consecutive ids, 0x7f0600c1 to
     * 0x7f0600d7.
     */
    public static final int shape_baoyou_bg = 2131099841;
    public static final int shape_bg_corner_withdraw_introduce = 2131099842;
    public static final int shape_bg_paytype = 2131099843;
    public static final int shape_bg_withdraw_success = 2131099844;
    public static final int shape_complete_dialogbg = 2131099845;
    public static final int shape_corner_home_complete = 2131099846;
    public static final int shape_cursor = 2131099847;
    public static final int shape_dialog_lingqu = 2131099848;
    public static final int shape_dialog_shopad = 2131099849;
    public static final int shape_mianfei = 2131099850;
    public static final int shape_notifi_btnbg = 2131099851;
    public static final int shape_order_bg = 2131099852;
    public static final int shape_order_btn = 2131099853;
    public static final int shape_red_dot = 2131099854;
    public static final int shape_scratch_bg = 2131099855;
    public static final int shape_scratchdialog_bg = 2131099856;
    public static final int shape_shopping_bg = 2131099857;
    public static final int shape_shopping_btn1 = 2131099858;
    public static final int shape_shopping_progbg = 2131099859;
    public static final int shape_shopping_smallbg = 2131099860;
    public static final int shape_task_before_content = 2131099861;
    public static final int shape_task_bg = 2131099862;
    public static final int shape_taskbtn_gray = 2131099863;
    public static final int share = 2131099864;
    public static final int shouyebutton = 2131099865;
    public static final int show = 2131099866;
    public static final int sidebar_background = 2131099867;
    public static final int sign_in = 2131099868;
    public static final int signinfo_dark_orange = 2131099869;
    public static final int signinfo_gary = 2131099870;
    public static final int signinfo_light_orange = 2131099871;
    public static final int splash_banner = 2131099872;
    public static final int splash_bg = 2131099873;
    public static final int strawberry = 2131099874;
    public static final int tasktop = 2131099875;
    public static final int test_wheel_bg = 2131099876;
    public static final int tick_grey = 2131099877;
    public static final int tick_light = 2131099878;
    public static final int tklinght = 2131099879;
    /**
     * tooltip_frame_dark and _light, 2131099880 and 2131099881, repeat the dark-then-light
     * adjacency of the abc_ holo pairs.
     */
    public static final int tooltip_frame_dark = 2131099880;
    public static final int tooltip_frame_light = 2131099881;
    public static final int top = 2131099882;
    /**
     * The tt_ entries form the largest single-prefix run, from 2131099883 (0x7f0600eb) to
     * 2131099978 (0x7f06014a), ninety-six ids. Code that needs one of them must name the exact
     * constant.
     */
    public static final int tt_ad_backup_bk = 2131099883;
    public static final int tt_ad_backup_bk2 = 2131099884;
    public static final int tt_ad_cover_btn_begin_bg = 2131099885;
    public static final int tt_ad_cover_btn_draw_begin_bg = 2131099886;
    public static final int tt_ad_download_progress_bar_horizontal = 2131099887;
    public static final int tt_ad_logo = 2131099888;
    public static final int tt_ad_logo_background = 2131099889;
    public static final int tt_ad_logo_reward_full = 2131099890;
    public static final int tt_ad_logo_small = 2131099891;
    public static final int tt_ad_skip_btn_bg = 2131099892;
    public static final int tt_back_video = 2131099893;
    public static final int tt_backup_btn_1 = 2131099894;
    public static final int tt_backup_btn_2 = 2131099895;
    public static final int tt_browser_download_selector = 2131099896;
    public static final int tt_browser_progress_style = 2131099897;
    public static final int tt_circle_solid_mian = 2131099898;
    public static final int tt_close_move_detail = 2131099899;
    public static final int tt_close_move_details_normal = 2131099900;
    public static final int tt_close_move_details_pressed = 2131099901;
    public static final int tt_custom_dialog_bg = 2131099902;
    public static final int tt_detail_video_btn_bg = 2131099903;
    public static final int tt_dislike_bottom_seletor = 2131099904;
    public static final int tt_dislike_cancle_bg_selector = 2131099905;
    public static final int tt_dislike_icon = 2131099906;
    public static final int tt_dislike_icon2 = 2131099907;
    public static final int tt_dislike_middle_seletor = 2131099908;
    public static final int tt_dislike_top_bg = 2131099909;
    public static final int tt_dislike_top_seletor = 2131099910;
    public static final int tt_download_corner_bg = 2131099911;
    public static final int tt_draw_back_bg = 2131099912;
    public static final int tt_enlarge_video = 2131099913;
    public static final int tt_forward_video = 2131099914;
    public static final int tt_install_bk = 2131099915;
    public static final int tt_install_btn_bk = 2131099916;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131099917;
    public static final int tt_leftbackicon_selector = 2131099918;
    public static final int tt_leftbackicon_selector_for_dark = 2131099919;
    public static final int tt_lefterbackicon_titlebar = 2131099920;
    public static final int tt_lefterbackicon_titlebar_for_dark = 2131099921;
    public static final int tt_lefterbackicon_titlebar_press = 2131099922;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131099923;
    /**
     * tt_mute (2131099924) and tt_unmute (2131099971) are far apart, while tt_splash_mute and
     * tt_splash_unmute are adjacent at 2131099960 and 2131099961. Switching between a mute and
     * unmute pair therefore needs both constants rather than a fixed offset.
     */
    public static final int tt_mute = 2131099924;
    public static final int tt_mute_btn_bg = 2131099925;
    public static final int tt_new_pause_video = 2131099926;
    public static final int tt_new_pause_video_press = 2131099927;
    public static final int tt_new_play_video = 2131099928;
    public static final int tt_normalscreen_loading = 2131099929;
    public static final int tt_play_movebar_textpage = 2131099930;
    public static final int tt_playable_btn_bk = 2131099931;
    public static final int tt_playable_l_logo = 2131099932;
    public static final int tt_playable_progress_style = 2131099933;
    public static final int tt_refreshing_video_textpage = 2131099934;
    public static final int tt_refreshing_video_textpage_normal = 2131099935;
    public static final int tt_refreshing_video_textpage_pressed = 2131099936;
    public static final int tt_reward_countdown_bg = 2131099937;
    public static final int tt_reward_dislike_icon = 2131099938;
    public static final int tt_reward_full_new_bar_bg = 2131099939;
    public static final int tt_reward_full_new_bar_btn_bg = 2131099940;
    public static final int tt_reward_full_video_backup_btn_bg = 2131099941;
    public static final int tt_reward_video_download_btn_bg = 2131099942;
    /**
     * The seek entries take 2131099943 to 2131099949. The fullscreen, normal, press and selector
     * forms of tt_seek_thumb are each a separate id.
     */
    public static final int tt_seek_progress = 2131099943;
    public static final int tt_seek_thumb = 2131099944;
    public static final int tt_seek_thumb_fullscreen = 2131099945;
    public static final int tt_seek_thumb_fullscreen_press = 2131099946;
    public static final int tt_seek_thumb_fullscreen_selector = 2131099947;
    public static final int tt_seek_thumb_normal = 2131099948;
    public static final int tt_seek_thumb_press = 2131099949;
    public static final int tt_shadow_btn_back = 2131099950;
    public static final int tt_shadow_btn_back_withoutnight = 2131099951;
    public static final int tt_shadow_fullscreen_top = 2131099952;
    public static final int tt_shadow_lefterback_titlebar = 2131099953;
    public static final int tt_shadow_lefterback_titlebar_press = 2131099954;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131099955;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131099956;
    public static final int tt_shrink_fullscreen = 2131099957;
    public static final int tt_shrink_video = 2131099958;
    public static final int tt_skip_text_bg = 2131099959;
    public static final int tt_splash_mute = 2131099960;
    public static final int tt_splash_unmute = 2131099961;
    public static final int tt_star_empty_bg = 2131099962;
    public static final int tt_star_full_bg = 2131099963;
    public static final int tt_stop_movebar_textpage = 2131099964;
    /**
     * The tt_titlebar_close_ names take six ids, 2131099965 to 2131099970, alternating a plain
     * form and its _for_dark form.
     */
    public static final int tt_titlebar_close_drawable = 2131099965;
    public static final int tt_titlebar_close_for_dark = 2131099966;
    public static final int tt_titlebar_close_press = 2131099967;
    public static final int tt_titlebar_close_press_for_dark = 2131099968;
    public static final int tt_titlebar_close_seletor = 2131099969;
    public static final int tt_titlebar_close_seletor_for_dark = 2131099970;
    public static final int tt_unmute = 2131099971;
    public static final int tt_video_black_desc_gradient = 2131099972;
    public static final int tt_video_close_drawable = 2131099973;
    public static final int tt_video_loading_progress_bar = 2131099974;
    public static final int tt_video_progress_drawable = 2131099975;
    public static final int tt_video_traffic_continue_play_bg = 2131099976;
    public static final int tt_white_lefterbackicon_titlebar = 2131099977;
    public static final int tt_white_lefterbackicon_titlebar_press = 2131099978;
    /**
     * After the tt_ run, the unprefixed names resume with tuichu at 2131099979, which is
     * 0x7f06014b or index 331 from the base.
     */
    public static final int tuichu = 2131099979;
    public static final int video2 = 2131099980;
    public static final int video_clip = 2131099981;
    public static final int w_jinbi = 2131099982;
    public static final int watermelon = 2131099983;
    /**
     * wechat and wechat1 are adjacent ids, 2131099984 and 2131099985, and weixing follows at
     * 2131099986.
     */
    public static final int wechat = 2131099984;
    public static final int wechat1 = 2131099985;
    public static final int weixing = 2131099986;
    public static final int wheel_bg = 2131099987;
    public static final int wheel_val = 2131099988;
    public static final int wodeblight = 2131099989;
    public static final int wodehui = 2131099990;
    public static final int xianshi_xuanzetianchong = 2131099991;
    public static final int xiaoqipao2 = 2131099992;
    public static final int xuanfu = 2131099993;
    /**
     * Final entry: 2131099994 is 0x7f06015a, index 346 from the base, so the class defines 347
     * drawable ids in all. A field appended after it would need 2131099995 to keep the run
     * unbroken and free of duplicates.
     */
    public static final int yijingqiangguang = 2131099994;
}
