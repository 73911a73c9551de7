/*
 * Holds int identifiers for views as public static, non-final fields of an abstract class, read by
 * class name. Because the fields are not final, each read fetches the current value and any code
 * can reassign one.
 */
package app.resource.ids;

public abstract class ViewIds {

	/**
	 * Several fields here come in pairs ending _lay and _txt, such as annual_intro_amount_lay and
	 * annual_intro_amount_txt. Each field has its own value, so a caller must pick the suffix it
	 * needs.
	 */
	public static int annual_approx_amount_lay=0x7F09007E;
	public static int annual_approx_amount_txt=0x7F09007F;
	public static int annual_intro_amount_lay=0x7F090080;
	public static int annual_intro_amount_txt=0x7F090081;
	public static int annual_plan_lay=0x7F090082;
	public static int annual_regular_amount_lay=0x7F090083;
	public static int annual_regular_amount_txt=0x7F090084;
	public static int month_intro_amount_lay=0x7F0901EA;
	public static int month_intro_amount_txt=0x7F0901EB;
	public static int month_regular_amount_lay=0x7F0901F0;
	public static int month_regular_amount_txt=0x7F0901F1;
	public static int month_txt=0x7F0901F3;
	public static int monthly_plan_lay=0x7F0901F4;
	public static int trial_txt_month=0x7F090305;
	public static int trial_txt_yearly=0x7F090306;
	public static int trial_txt_yearly_lay=0x7F090307;
	public static int annual_txt=0x7F090085;
	public static int frameLayout=0x7F09012D;
	public static int img_logo=0x7F09015B;
	public static int btn_close=0x7F0900A9;
	public static int text_purchase_template=0x7F0902E9;
	public static int header_text=0x7F09013E;
	/**
	 * header_text and headertext differ only by an underscore and are distinct fields with
	 * distinct values.
	 */
	public static int headertext=0x7F090140;
	public static int ll=0x7F0901C6;
	public static int btn_purchase_template=0x7F0900AA;
	public static int header=0x7F09013C;
	public static int btn_restorePurchase=0x7F0900AB;
	public static int header_rel=0x7F09013D;
	public static int msg=0x7F0901F7;
	public static int watch_ad=0x7F090361;
	public static int video_loader=0x7F090353;
	public static int premiumViewContainer=0x7F09023D;
	public static int layout_yearly=0x7F0901BC;
	public static int image_offer_banner=0x7F09014E;
	public static int no=0x7F090216;
	public static int no_thanks=0x7F090218;
	public static int yes=0x7F09036A;
	public static int offer_txt=0x7F090222;
	public static int txt_product2=0x7F090347;
	public static int txt_restorePurchase=0x7F09034B;
	/**
	 * txt_product1 through txt_product5 share four names with StringIds fields but hold other
	 * values; txt_product5 exists only here.
	 */
	public static int txt_product1=0x7F090346;
	public static int txt_product3=0x7F090348;
	public static int txt_sub_header=0x7F09034C;
	public static int txt_product4=0x7F090349;
	public static int txt_info=0x7F090344;
	public static int txt_product5=0x7F09034A;
	public static int txt_price_purchase_template=0x7F090345;
	public static int offer_layout=0x7F090221;
	public static int offer_banner_layout=0x7F090220;
	public static int purchase_template_layout=0x7F090244;
	public static int lay_new_purchases=0x7F0901B2;
	public static int button_ll=0x7F0900AD;
	public static int remove_watermark_msg=0x7F09025F;
}
