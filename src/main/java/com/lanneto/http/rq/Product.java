/*
 * Holds one product as plain fields, each with a getter and a setter; no method checks or converts
 * a value, so what is stored is exactly what comes back. Nested data sits in lists of Prop,
 * Movement, Sku, Tie, UISaleProp and Category and in single DeliveryTemplate and RefundsTemplater
 * objects, all held by reference. Getter names do not always match field spelling; for example,
 * getVType reads vType.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {

    private String Description;
    private String DescriptionMob;
    private String DescriptionMobUrl;
    /**
     * Foregift is a Double wrapper, so it reads null when unset, while int fields such as Num, ID
     * and Type read 0. Unboxing an unset Foregift or Price into a double throws
     * NullPointerException.
     */
    private Double Foregift;
    private int ID;
    /**
     * Image holds a list of strings as given, and the setter stores the caller's list itself, so
     * later changes to that list show through getImage.
     */
    private List<String> Image;
    private String Keywords;
    private List<Prop> LeasesProps;
    private List<Movement> Movements;
    private int Num;
    /**
     * Price, like Foregift, is a Double and can be null, and no rounding or scale is applied to it
     * here.
     */
    private Double Price;
    private int ProductServiceID;
    private String Props;
    private String RefundMobUrl;
    private String SharedUrl;
    /**
     * Skus is returned as the stored list, which is null if never set, so a caller should check
     * for null before looping over it.
     */
    private List<Sku> Skus;
    private List<Tie> Ties;
    private String Title;
    private int Type;
    private List<UISaleProp> UISaleProps;
    /**
     * ValidInterfaceID is an int and ValidInterfaceParas a String, and the class does not relate
     * the two to each other.
     */
    private int ValidInterfaceID;
    private String ValidInterfaceParas;
    /**
     * Stored as a bare int with no range check. Since 0 is also what an unset value reads as, an
     * explicit 0 cannot be told apart from one that was never set.
     */
    private int approve_status;
    private String barcode;
    private String callbackParaments;
    private int cid;
    /**
     * The delivery and refunds template objects are kept by reference and returned as the same
     * instances, so editing one through a getter changes this product.
     */
    private DeliveryTemplate deliveryTemplate;
    private RefundsTemplater refundsTemplater;
    private String descTitle;
    private int has_showcase;
    private int historySellers;
    private String outer_id;
    private int oneMonthSellers;
    /**
     * vType is read by getVType and written by setVType, names that differ in case from the field
     * itself.
     */
    private int vType;
    /**
     * CategorysTree is declared as a flat List of Category, and this class neither orders nor
     * links its entries.
     */
    private List<Category> CategorysTree;
    /**
     * ExpressSupportsValue is a String and ExpressSupports an int; each has its own getter and
     * setter, and nothing keeps the two in step.
     */
    private String ExpressSupportsValue;
    private int ExpressSupports;

    public int getApprove_status() {
        return approve_status;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getCallbackParaments() {
        return callbackParaments;
    }

    public List<Category> getCategorysTree() {
        return CategorysTree;
    }

    public int getCid() {
        return cid;
    }

    public DeliveryTemplate getDeliveryTemplate() {
        return deliveryTemplate;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public String getDescription() {
        return Description;
    }

    public String getDescriptionMob() {
        return DescriptionMob;
    }

    public String getDescriptionMobUrl() {
        return DescriptionMobUrl;
    }

    public int getExpressSupports() {
        return ExpressSupports;
    }

    public String getExpressSupportsValue() {
        return ExpressSupportsValue;
    }

    public Double getForegift() {
        return Foregift;
    }

    public int getHas_showcase() {
        return has_showcase;
    }

    public int getHistorySellers() {
        return historySellers;
    }

    public int getID() {
        return ID;
    }

    public List<String> getImage() {
        return Image;
    }

    public String getKeywords() {
        return Keywords;
    }

    public List<Prop> getLeasesProps() {
        return LeasesProps;
    }

    public List<Movement> getMovements() {
        return Movements;
    }

    public int getNum() {
        return Num;
    }

    public int getOneMonthSellers() {
        return oneMonthSellers;
    }

    public String getOuter_id() {
        return outer_id;
    }

    public Double getPrice() {
        return Price;
    }

    public int getProductServiceID() {
        return ProductServiceID;
    }

    public String getProps() {
        return Props;
    }

    public String getRefundMobUrl() {
        return RefundMobUrl;
    }

    public RefundsTemplater getRefundsTemplater() {
        return refundsTemplater;
    }

    public String getSharedUrl() {
        return SharedUrl;
    }

    public List<Sku> getSkus() {
        return Skus;
    }

    public List<Tie> getTies() {
        return Ties;
    }

    public String getTitle() {
        return Title;
    }

    public int getType() {
        return Type;
    }

    public List<UISaleProp> getUISaleProps() {
        return UISaleProps;
    }

    public int getVType() {
        return vType;
    }

    public int getValidInterfaceID() {
        return ValidInterfaceID;
    }

    public String getValidInterfaceParas() {
        return ValidInterfaceParas;
    }

    public void setApprove_status(int approve_status) {
        this.approve_status = approve_status;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setCallbackParaments(String callbackParaments) {
        this.callbackParaments = callbackParaments;
    }

    public void setCategorysTree(List<Category> categorysTree) {
        CategorysTree = categorysTree;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setDeliveryTemplate(DeliveryTemplate deliveryTemplate) {
        this.deliveryTemplate = deliveryTemplate;
    }

    public void setDescTitle(String descTitle) {
        this.descTitle = descTitle;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDescriptionMob(String descriptionMob) {
        DescriptionMob = descriptionMob;
    }

    public void setDescriptionMobUrl(String descriptionMobUrl) {
        DescriptionMobUrl = descriptionMobUrl;
    }

    public void setExpressSupports(int expressSupports) {
        ExpressSupports = expressSupports;
    }

    public void setExpressSupportsValue(String expressSupportsValue) {
        ExpressSupportsValue = expressSupportsValue;
    }

    public void setForegift(Double foregift) {
        Foregift = foregift;
    }

    public void setHas_showcase(int has_showcase) {
        this.has_showcase = has_showcase;
    }

    public void setHistorySellers(int historySellers) {
        this.historySellers = historySellers;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImage(List<String> image) {
        Image = image;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public void setLeasesProps(List<Prop> leasesProps) {
        LeasesProps = leasesProps;
    }

    public void setMovements(List<Movement> movements) {
        Movements = movements;
    }

    public void setNum(int num) {
        Num = num;
    }

    public void setOneMonthSellers(int oneMonthSellers) {
        this.oneMonthSellers = oneMonthSellers;
    }

    public void setOuter_id(String outer_id) {
        this.outer_id = outer_id;
    }

    public void setPrice(Double price) {
        Price = price;
    }

    public void setProductServiceID(int productServiceID) {
        ProductServiceID = productServiceID;
    }

    public void setProps(String props) {
        Props = props;
    }

    public void setRefundMobUrl(String refundMobUrl) {
        RefundMobUrl = refundMobUrl;
    }

    public void setRefundsTemplater(RefundsTemplater refundsTemplater) {
        this.refundsTemplater = refundsTemplater;
    }

    public void setSharedUrl(String sharedUrl) {
        SharedUrl = sharedUrl;
    }

    public void setSkus(List<Sku> skus) {
        Skus = skus;
    }

    public void setTies(List<Tie> ties) {
        Ties = ties;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field rather than the parameter.
     */
    public void setUISaleProps(List<UISaleProp> UISaleProps) {
        this.UISaleProps = UISaleProps;
    }

    public void setVType(int vType) {
        this.vType = vType;
    }

    public void setValidInterfaceID(int validInterfaceID) {
        ValidInterfaceID = validInterfaceID;
    }

    public void setValidInterfaceParas(String validInterfaceParas) {
        ValidInterfaceParas = validInterfaceParas;
    }
}
