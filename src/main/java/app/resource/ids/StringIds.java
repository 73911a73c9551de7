/*
 * Groups int identifiers for strings as public static fields of an abstract class. Callers read
 * them through the class name, and the class cannot be instantiated directly. The fields are not
 * final, so none is a constant expression. The compiler does not inline them, every read loads the
 * current value, and any code may reassign one. For the same reason none can serve as a switch
 * case label.
 */
package app.resource.ids;

public abstract class StringIds {
	public static int service_disconnected=0x7F110141;
	public static int service_timeout=0x7F110142;
	public static int crop=0x7F110060;
	public static int empty_text_msg=0x7F110073;
	public static int custom=0x7F110062;
	public static int enter_some_text=0x7F110074;
	public static int dev_error=0x7F11006A;
	public static int unknown_error=0x7F110177;
	public static int error=0x7F110075;
	public static int feature_not_supported=0x7F110082;
	public static int item_already_owned=0x7F11009F;
	public static int item_not_owned=0x7F1100A0;
	/**
	 * Java names are case-sensitive, so this field and lifetime_access below are two separate
	 * fields holding different values; picking the wrong spelling still compiles but yields the
	 * other identifier.
	 */
	public static int lifeTime_access=0x7F1100A5;
	public static int service_unavailable=0x7F110143;
	public static int useart=0x7F11017B;
	public static int user_canceled=0x7F11017C;
	public static int check_internet=0x7F110041;

	public static int approx=0x7F110028;
	public static int day=0x7F110063;
	public static int days=0x7F110064;
	public static int lifetime_access=0x7F1100A6;
	public static int monthly_plan=0x7F1100C4;
	public static int monthly_subs=0x7F1100C5;
	public static int restore_purchase=0x7F11012D;
	public static int managePurchase=0x7F1100AB;
	public static int annual_plan=0x7F110024;
	public static int yearly_plan=0x7F110186;
	public static int yearly_subs=0x7F110187;
	public static int then=0x7F110161;
	public static int intro_offer=0x7F11009E;
	public static int regular=0x7F110122;
	public static int purchased=0x7F11011F;
	
	public static int inapp=0x7F11009D;
	public static int onetime_sku=0x7F110106;
	public static int txt_full_access=0x7F11016C;
	public static int txt_pro_version=0x7F110171;
	public static int txt_product2=0x7F110173;
	public static int txt_info=0x7F11016D;
	public static int txt_semi_des=0x7F110176;
	/**
	 * txt_product1 to txt_product4 here share names with fields in ViewIds but hold different
	 * values, so the class prefix decides which identifier a caller gets.
	 */
	public static int txt_product1=0x7F110172;
	public static int txt_product3=0x7F110174;
	public static int txt_product4=0x7F110175;
	public static int week=0x7F110185;
	public static int no=0x7F1100F3;
	public static int yes=0x7F110188;


	/**
	 * Blank lines only group the fields visually; the order and grouping carry no meaning to the
	 * code, since each field is looked up by its name.
	 */
	public static int buy_now=0x7F110039;
	public static int start_now=0x7F11014E;
	public static int cancel=0x7F11003B;
	public static int ok=0x7F110104;
	public static int one_time_purchase=0x7F110105;
	public static int billed_onetime=0x7F110034;
	public static int please_wait=0x7F110113;
	public static int watchnow=0x7F110180;
	public static int billed=0x7F110033;
	public static int try_free_for=0x7F110165;
	public static int try_trial=0x7F110168;
	public static int subscribe_now=0x7F110152;
	public static int try_free_trial=0x7F110166;
	public static int restore_=0x7F11012C;
	public static int try_free=0x7F110164;
	public static int go_premium=0x7F110095;
	public static int restored_successfuly=0x7F11012E;
	public static int billing_unavailable=0x7F110035;


	public static int for_first=0x7F11008F;
	public static int no_network = 0x7F1100F7;
	public static int no_purchase_found=0x7F1100F8;

	public static int remove_watermark = 0x7F110128;
	public static int remove_watermark_vid_msg = 0x7F110129;
	public static int remove_collage_vid_msg = 0x7F110123;
	public static int remove_filter_vid_msg = 0x7F110124;
	public static int remove_sticker_vid_msg = 0x7F110127;

	public static int pre11_=0x7F110115;
	public static int pre1_=0x7F110116;
	public static int des1_=0x7F110067;
	public static int des2_=0x7F110068;
	public static int des3_=0x7F110069;
	public static int text_month = 0x7F11015D;
	public static int text_year = 0x7F11015E;
	public static int txt_or = 0x7F110170;

	public static int save_premium=0x7F11013B;

	/**
	 * Like every field here, this is an int identifier, not the text it names; nothing in this
	 * class resolves it to a string.
	 */
	public static int rewarded_ad_unit_id=0x7F110130;

	public static int txt_loading_ad = 0x7F11016E;
	public static int txt_loading_ad_des = 0x7F11016F;
	public static int txt_failedloading_ad = 0x7F11016A;
	public static int txt_failedloading_ad_des = 0x7F11016B;

}
