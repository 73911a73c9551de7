/*
 * Gives each name a distinct int, with fields in the character order of their names and values
 * rising from 2131820572 at action_settings to 2131820936 at yes. That whole range lies above
 * MipmapIds' highest value, 2131624128, and below StyleIds' lowest, 2131886091. So an int read
 * from one of the three classes never equals one read from another. Nothing here is final, so any
 * assignment is seen by all later readers and the values cannot be switch case labels.
 */
package app.drawable;

/**
 * color, font, image, reset and send also exist in MipmapIds with different values, e.g. color
 * is 2131623951 there and 2131820616 here. The class used to qualify the name decides which id is
 * read. These fields are likewise static and not final.
 */
public abstract class StringIds {

    /**
     * Sorting is by character code, so names with capital letters are placed by that code. For
     * example, addText precedes add_id because 'T' sorts before '_'.
     */
    public static int action_settings = 2131820572;
    public static int ad_attribution = 2131820573;
    public static int addText = 2131820574;
    public static int add_id = 2131820575;
    public static int add_idntra = 2131820576;
    /**
     * app_id, 2131820581, is five above add_idntra's 2131820576. As in MipmapIds, the values skip
     * numbers, so a neighbour's value plus one is not a valid way to find an id.
     */
    public static int app_id = 2131820581;
    public static int app_name = 2131820582;
    public static int are_u_sure_exit = 2131820585;
    public static int ask_for_help = 2131820586;
    public static int bad = 2131820587;
    /**
     * birthday, 2131820598, is eleven above bad's 2131820587.
     */
    public static int birthday = 2131820598;
    public static int camera = 2131820602;
    public static int cancel = 2131820603;
    public static int candy = 2131820604;
    public static int carnival = 2131820605;
    public static int check_internet = 2131820609;
    public static int choose_sticker = 2131820611;
    public static int christmas = 2131820612;
    public static int click_on_smiley = 2131820614;
    public static int clipart = 2131820615;
    /**
     * color and colors are separate fields one apart, 2131820616 and 2131820617. A one-letter slip
     * between them still compiles and yields the other id.
     */
    public static int color = 2131820616;
    public static int colors = 2131820617;
    public static int comic = 2131820618;
    /**
     * crop, 2131820640, is 22 above comic's 2131820618.
     */
    public static int crop = 2131820640;
    public static int crowns = 2131820641;
    public static int custom = 2131820642;
    public static int decorate = 2131820645;
    public static int delete = 2131820646;
    public static int deviceId = 2131820651;
    public static int did_u_like = 2131820652;
    public static int do_u_want_to_close_this_app = 2131820653;
    public static int do_you_want_to_delete = 2131820654;
    public static int drawing = 2131820656;
    public static int emailSupport = 2131820657;
    public static int emoji = 2131820658;
    public static int empty_text_msg = 2131820659;
    public static int enter_some_text = 2131820660;
    public static int excellent = 2131820663;
    public static int exit = 2131820664;
    public static int expression = 2131820666;
    public static int fashion = 2131820672;
    public static int feature = 2131820673;
    public static int feedback = 2131820675;
    public static int feedback_str = 2131820676;
    public static int filters = 2131820679;
    public static int fivestars = 2131820680;
    public static int flower = 2131820682;
    public static int flower_crown = 2131820683;
    /**
     * font is 2131820684 here and 2131624025 in MipmapIds. The qualifying class, not the name,
     * decides which one is read.
     */
    public static int font = 2131820684;
    public static int food = 2131820686;
    public static int gallery = 2131820688;
    public static int gif = 2131820689;
    public static int give_five_stars = 2131820690;
    public static int give_permission = 2131820691;
    public static int give_suggestions = 2131820692;
    public static int go_premium = 2131820693;
    public static int gold = 2131820694;
    public static int good = 2131820695;
    public static int help = 2131820696;
    /**
     * image is 2131820699 here and 2131624060 in MipmapIds.
     */
    public static int image = 2131820699;
    public static int jpg = 2131820706;
    public static int letsGetStarted = 2131820708;
    public static int logo = 2131820712;
    public static int love = 2131820713;
    public static int managePurchase = 2131820715;
    public static int miss_universe = 2131820737;
    public static int miss_world = 2131820738;
    public static int mix = 2131820739;
    public static int more = 2131820742;
    public static int moreApp = 2131820743;
    /**
     * my_work, 2131820780, is 37 above moreApp's 2131820743. That is the widest gap between
     * neighbouring values in this class.
     */
    public static int my_work = 2131820780;
    public static int nativeadd = 2131820784;
    public static int need_help = 2131820785;
    public static int next = 2131820786;
    public static int no = 2131820787;
    public static int no_data_found = 2131820788;
    public static int no_image = 2131820789;
    public static int no_network = 2131820791;
    /**
     * ok (2131820804), yes (2131820936) and no (2131820787) are unrelated ints. Nothing in their
     * values marks them as answers to the same question.
     */
    public static int ok = 2131820804;
    public static int opacity = 2131820807;
    public static int open_ad_id = 2131820808;
    public static int pdf = 2131820814;
    public static int photo = 2131820817;
    public static int pink = 2131820818;
    public static int png = 2131820820;
    public static int preview_image = 2131820824;
    public static int princess = 2131820825;
    public static int privacyPolicy = 2131820827;
    public static int privacy_option = 2131820828;
    public static int privacy_policy_url = 2131820829;
    public static int publish_comment = 2131820830;
    public static int queen = 2131820833;
    public static int remove_collage_vid_msg = 2131820835;
    public static int remove_filter_vid_msg = 2131820836;
    public static int remove_sticker_vid_msg = 2131820839;
    public static int remove_watermark = 2131820840;
    public static int remove_watermark_vid_msg = 2131820841;
    /**
     * reset is 2131820842 here and 2131624117 in MipmapIds. Its companion is spelled resetAll here
     * but reset_all in MipmapIds, so the two classes do not share every name pattern.
     */
    public static int reset = 2131820842;
    public static int resetAll = 2131820843;
    public static int retakeForThisGrid = 2131820847;
    public static int rewarded_ad_unit_id = 2131820848;
    public static int save = 2131820856;
    public static int savedSuccessfully = 2131820860;
    public static int saved_image = 2131820861;
    public static int select_Picture = 2131820863;
    /**
     * send is 2131820864 here and 2131624119 in MipmapIds.
     */
    public static int send = 2131820864;
    public static int share = 2131820869;
    public static int share_using = 2131820870;
    /**
     * sharetext and sharetext1 are consecutive values, 2131820871 and 2131820872, and the next
     * field, sharetext1's neighbour something_went_wrong, jumps four to 2131820876.
     */
    public static int sharetext = 2131820871;
    public static int sharetext1 = 2131820872;
    public static int something_went_wrong = 2131820876;
    public static int square = 2131820877;
    public static int sticker = 2131820880;
    public static int stickers = 2131820881;
    public static int suggestion = 2131820884;
    public static int suggestion_str = 2131820885;
    public static int svg = 2131820886;
    public static int tap_to_remove = 2131820887;
    public static int tattoo = 2131820888;
    public static int text = 2131820889;
    public static int thank_you = 2131820896;
    public static int tiara = 2131820898;
    public static int txtExitTitle = 2131820905;
    public static int txt_failedloading_ad = 2131820906;
    public static int txt_failedloading_ad_des = 2131820907;
    public static int txt_loading_ad = 2131820910;
    public static int txt_loading_ad_des = 2131820911;
    public static int unsaved = 2131820920;
    public static int useart = 2131820923;
    public static int valentine_day = 2131820925;
    public static int video = 2131820926;
    public static int view_all = 2131820927;
    public static int watchnow = 2131820928;
    public static int wedding = 2131820930;
    public static int wedding_crowns = 2131820931;
    public static int wedding_flower = 2131820932;
    /**
     * yes holds this class's highest value, 2131820936. The class has 135 fields spread over 365
     * possible values.
     */
    public static int yes = 2131820936;
}
