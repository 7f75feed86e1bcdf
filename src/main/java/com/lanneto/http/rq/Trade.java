/*
 * Serializable record of one trade, kept as a flat set of fields with matching getters and setters
 * and no logic. It nests a receiving address as a TradeExpAddr and holds lists of SubOrder,
 * TradeDisInfo and TradeGive. Each setter stores the reference it is given, and each getter
 * returns the stored one. Amounts, flags and times are kept exactly as supplied: nothing here
 * computes a total, checks a status against its text, or parses a time.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

/**
 * The serial version ID is computed by the JVM from the class shape, so changing any field breaks
 * reading older serialized trades. Java serialization also needs every non-null value held here to
 * be serializable, including each element of the three lists and the nested address.
 */
public class Trade implements Serializable{
	/**
	 * 买家备注
	 */
	private String buyer_Memo;
	/**
	 * 买家评价
	 */
	private int buyer_rate;
	/**
	 * Like Created_time, end_time and Pay_time, this is an unparsed string, and no order between
	 * these times is checked.
	 */
	private String confirm_time;
	/**
	 * 订单创建时间
	 */
	private String Created_time;
	private String DestinationName;
	/**
	 * The Double amount fields are independent: nothing derives paymentTotals_fee from
	 * PriceTotals_fee, discountTotals_fee and express_fee, so they stay as given, and each is null
	 * when unset.
	 */
	private Double discountTotals_fee;
	private String end_time;
	private Double express_fee;
	private Double foregiftTotals_fee;
	/**
	 * The Has flags are Boolean wrappers. An unset flag is null, so a test like if
	 * (trade.getHasPayButtons()) throws NullPointerException on it, while Boolean.TRUE.equals(...)
	 * treats null as false.
	 */
	private Boolean HasApplyRefundLink;
	private Boolean HasBuyAgainButton;
	private Boolean HasCancelButton;
	private Boolean HasConfirmReceivingButton;
	private Boolean HasExpressTraceLink;
	private Boolean HasNewRateLink;
	private Boolean HasPayButtons;
	private Boolean HasRefundCancelOption;
	private Boolean HasRefundGoodsOption;
	private Boolean HasRefundMoneysOption;
	private Boolean HasRefunds;
	private Boolean HasRestoreGoodsButton;
	private Boolean HasSubTractsLink;
	/**
	 * This numeric identifier is kept apart from the string TradeID, and nothing here ties the two
	 * together.
	 */
	private int ID;
	private String InvoiceTitle;
	/**
	 * These int fields, through UserID, read 0 when never set, which cannot be told apart from an
	 * explicit 0.
	 */
	private int IsInvoice;
	private int IsPayGuarantyed;
	private int IsPaySaled;
	private int OuterStated;
	private String Pay_time;
	/**
	 * 实际支付款
	 */
	private Double paymentTotals_fee;
	/**
	 * 商品金额总和
	 */
	private Double PriceTotals_fee;
	private int RefundStatus;
	/**
	 * 卖家对订单的备注
	 */
	private String seller_Memo;
	/**
	 * Holds the list reference as given; the getter returns that same list, so adding to it
	 * changes this trade.
	 */
	private List<SubOrder> SubOrders;
	/**
	 * 交易折扣详情列表
	 */
	private List<TradeDisInfo> TradeDisInfos;
	private List<TradeGive> TradeGives;
	/**
	 * 订单唯一码
	 */
	private String TradeID;
	/**
	 * 订单快递地址信息
	 */
	private TradeExpAddr TradeReceiveAddr;
	/**
	 * TradeStatus and TradeStatusTxt are stored independently, so changing one does not update the
	 * other.
	 */
	private int TradeStatus;
	private String TradeStatusTxt;
	/**
	 * Trade_ChannelID is an int while Trade_SubChannelID is a String, so the two are set and
	 * compared differently.
	 */
	private int Trade_ChannelID;
	/**
	 * 交易来自渠道标识
	 */
	private String Trade_SubChannelID;
	/**
	 * 交易来源
	 */
	private int trade_from;
	/**
	 * 使用优惠券唯一码
	 */
	private int UseCouponID;
	private int UseIntegrals;
	private int UserID;
	public String getBuyer_Memo() {
		return buyer_Memo;
	}
	public int getBuyer_rate() {
		return buyer_rate;
	}
	public String getConfirm_time() {
		return confirm_time;
	}
	/**
	 * Accessor names capitalize the field's first letter. Under JavaBeans naming, getCreated_time
	 * therefore exposes the property created_time while the field is Created_time. A field-based
	 * mapper and a property-based mapper use different keys for the same value, so rename fields
	 * and accessors together.
	 */
	public String getCreated_time() {
		return Created_time;
	}
	public String getDestinationName() {
		return DestinationName;
	}
	public Double getDiscountTotals_fee() {
		return discountTotals_fee;
	}
	public String getEnd_time() {
		return end_time;
	}
	public Double getExpress_fee() {
		return express_fee;
	}
	public Double getForegiftTotals_fee() {
		return foregiftTotals_fee;
	}
	public Boolean getHasApplyRefundLink() {
		return HasApplyRefundLink;
	}
	public Boolean getHasBuyAgainButton() {
		return HasBuyAgainButton;
	}
	public Boolean getHasCancelButton() {
		return HasCancelButton;
	}
	public Boolean getHasConfirmReceivingButton() {
		return HasConfirmReceivingButton;
	}
	public Boolean getHasExpressTraceLink() {
		return HasExpressTraceLink;
	}
	public Boolean getHasNewRateLink() {
		return HasNewRateLink;
	}
	public Boolean getHasPayButtons() {
		return HasPayButtons;
	}
	public Boolean getHasRefundCancelOption() {
		return HasRefundCancelOption;
	}
	public Boolean getHasRefundGoodsOption() {
		return HasRefundGoodsOption;
	}
	public Boolean getHasRefundMoneysOption() {
		return HasRefundMoneysOption;
	}
	public Boolean getHasRefunds() {
		return HasRefunds;
	}
	public Boolean getHasRestoreGoodsButton() {
		return HasRestoreGoodsButton;
	}
	public Boolean getHasSubTractsLink() {
		return HasSubTractsLink;
	}
	public int getID() {
		return ID;
	}
	public String getInvoiceTitle() {
		return InvoiceTitle;
	}
	public int getIsInvoice() {
		return IsInvoice;
	}
	public int getIsPayGuarantyed() {
		return IsPayGuarantyed;
	}
	public int getIsPaySaled() {
		return IsPaySaled;
	}
	public int getOuterStated() {
		return OuterStated;
	}
	public String getPay_time() {
		return Pay_time;
	}
	public Double getPaymentTotals_fee() {
		return paymentTotals_fee;
	}
	public Double getPriceTotals_fee() {
		return PriceTotals_fee;
	}
	public int getRefundStatus() {
		return RefundStatus;
	}
	public String getSeller_Memo() {
		return seller_Memo;
	}
	public List<SubOrder> getSubOrders() {
		return SubOrders;
	}
	public List<TradeDisInfo> getTradeDisInfos() {
		return TradeDisInfos;
	}
	public List<TradeGive> getTradeGives() {
		// Returns the stored list or null; none of the three lists defaults to an empty list.
		return TradeGives;
	}
	public String getTradeID() {
		return TradeID;
	}
	/**
	 * Returns the nested address object itself; its own TradeID is not checked against this
	 * trade's TradeID.
	 */
	public TradeExpAddr getTradeReceiveAddr() {
		return TradeReceiveAddr;
	}
	public int getTradeStatus() {
		return TradeStatus;
	}
	public String getTradeStatusTxt() {
		return TradeStatusTxt;
	}
	public int getTrade_ChannelID() {
		return Trade_ChannelID;
	}
	public String getTrade_SubChannelID() {
		return Trade_SubChannelID;
	}
	public int getTrade_from() {
		return trade_from;
	}
	public int getUseCouponID() {
		return UseCouponID;
	}
	public int getUseIntegrals() {
		return UseIntegrals;
	}
	public int getUserID() {
		return UserID;
	}
	public void setBuyer_Memo(String buyer_Memo) {
		this.buyer_Memo = buyer_Memo;
	}
	public void setBuyer_rate(int buyer_rate) {
		this.buyer_rate = buyer_rate;
	}
	public void setConfirm_time(String confirm_time) {
		this.confirm_time = confirm_time;
	}
	public void setCreated_time(String Created_time) {
		this.Created_time = Created_time;
	}
	public void setDestinationName(String DestinationName) {
		this.DestinationName = DestinationName;
	}
	public void setDiscountTotals_fee(Double discountTotals_fee) {
		this.discountTotals_fee = discountTotals_fee;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setExpress_fee(Double express_fee) {
		this.express_fee = express_fee;
	}
	public void setForegiftTotals_fee(Double foregiftTotals_fee) {
		this.foregiftTotals_fee = foregiftTotals_fee;
	}
	public void setHasApplyRefundLink(Boolean HasApplyRefundLink) {
		this.HasApplyRefundLink = HasApplyRefundLink;
	}
	public void setHasBuyAgainButton(Boolean HasBuyAgainButton) {
		this.HasBuyAgainButton = HasBuyAgainButton;
	}
	public void setHasCancelButton(Boolean HasCancelButton) {
		this.HasCancelButton = HasCancelButton;
	}
	public void setHasConfirmReceivingButton(Boolean HasConfirmReceivingButton) {
		this.HasConfirmReceivingButton = HasConfirmReceivingButton;
	}
	public void setHasExpressTraceLink(Boolean HasExpressTraceLink) {
		this.HasExpressTraceLink = HasExpressTraceLink;
	}
	public void setHasNewRateLink(Boolean HasNewRateLink) {
		this.HasNewRateLink = HasNewRateLink;
	}
	public void setHasPayButtons(Boolean HasPayButtons) {
		this.HasPayButtons = HasPayButtons;
	}
	public void setHasRefundCancelOption(Boolean HasRefundCancelOption) {
		this.HasRefundCancelOption = HasRefundCancelOption;
	}
	public void setHasRefundGoodsOption(Boolean HasRefundGoodsOption) {
		this.HasRefundGoodsOption = HasRefundGoodsOption;
	}
	public void setHasRefundMoneysOption(Boolean HasRefundMoneysOption) {
		this.HasRefundMoneysOption = HasRefundMoneysOption;
	}
	public void setHasRefunds(Boolean HasRefunds) {
		this.HasRefunds = HasRefunds;
	}
	public void setHasRestoreGoodsButton(Boolean HasRestoreGoodsButton) {
		this.HasRestoreGoodsButton = HasRestoreGoodsButton;
	}
	public void setHasSubTractsLink(Boolean HasSubTractsLink) {
		this.HasSubTractsLink = HasSubTractsLink;
	}
	public void setID(int ID) {
		this.ID = ID;
	}
	public void setInvoiceTitle(String InvoiceTitle) {
		this.InvoiceTitle = InvoiceTitle;
	}
	public void setIsInvoice(int IsInvoice) {
		this.IsInvoice = IsInvoice;
	}
	public void setIsPayGuarantyed(int IsPayGuarantyed) {
		this.IsPayGuarantyed = IsPayGuarantyed;
	}
	public void setIsPaySaled(int IsPaySaled) {
		this.IsPaySaled = IsPaySaled;
	}
	public void setOuterStated(int OuterStated) {
		this.OuterStated = OuterStated;
	}
	public void setPay_time(String Pay_time) {
		this.Pay_time = Pay_time;
	}
	public void setPaymentTotals_fee(Double paymentTotals_fee) {
		this.paymentTotals_fee = paymentTotals_fee;
	}
	public void setPriceTotals_fee(Double PriceTotals_fee) {
		this.PriceTotals_fee = PriceTotals_fee;
	}
	public void setRefundStatus(int RefundStatus) {
		this.RefundStatus = RefundStatus;
	}
	public void setSeller_Memo(String seller_Memo) {
		this.seller_Memo = seller_Memo;
	}
	/**
	 * Stores the caller's list without copying it, so later changes to that list show up in this
	 * trade; passing null makes getSubOrders return null.
	 */
	public void setSubOrders(List<SubOrder> SubOrders) {
		this.SubOrders = SubOrders;
	}
	public void setTradeDisInfos(List<TradeDisInfo> TradeDisInfos) {
		this.TradeDisInfos = TradeDisInfos;
	}
	public void setTradeGives(List<TradeGive> TradeGives) {
		this.TradeGives = TradeGives;
	}
	public void setTradeID(String TradeID) {
		this.TradeID = TradeID;
	}
	public void setTradeReceiveAddr(TradeExpAddr TradeReceiveAddr) {
		this.TradeReceiveAddr = TradeReceiveAddr;
	}
	public void setTradeStatus(int TradeStatus) {
		this.TradeStatus = TradeStatus;
	}
	public void setTradeStatusTxt(String TradeStatusTxt) {
		this.TradeStatusTxt = TradeStatusTxt;
	}
	public void setTrade_ChannelID(int Trade_ChannelID) {
		this.Trade_ChannelID = Trade_ChannelID;
	}
	public void setTrade_SubChannelID(String Trade_SubChannelID) {
		this.Trade_SubChannelID = Trade_SubChannelID;
	}
	public void setTrade_from(int trade_from) {
		this.trade_from = trade_from;
	}
	public void setUseCouponID(int UseCouponID) {
		this.UseCouponID = UseCouponID;
	}
	public void setUseIntegrals(int UseIntegrals) {
		this.UseIntegrals = UseIntegrals;
	}
	public void setUserID(int UserID) {
		this.UserID = UserID;
	}	
}
