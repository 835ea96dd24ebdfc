/*
 * Holds one product record that Gson reads from or writes to JSON. Each field is bound to a server
 * key through @SerializedName and marked @Expose, so it is kept by a Gson built to include only
 * exposed fields. The no-argument constructor seeds default values, and Gson uses that constructor
 * when one exists, so a key missing from the JSON keeps its default. A few getters change what
 * they return: two replace a null string with an empty one and store it, two read integer flags as
 * booleans, and getId passes the stored id through PersianNumber.ChangeToEnglish.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.rallevan.pirankalacoir.myClasses.PersianNumber;

public class Product {
   @Expose
   @SerializedName("id")
   private String id;
   @Expose
   @SerializedName("P_name")
   private String pName;
   @Expose
   @SerializedName("Price")
   private double Price;
   @Expose
   @SerializedName("img")
   private String img;
   @Expose
   @SerializedName("off")
   private float off;
   @Expose
   @SerializedName("Stack")
   private float Stack;
   @Expose
   @SerializedName("Price2")
   private double Price2;
    @Expose
    @SerializedName("cat1")
    private String cat1;
    @Expose
    @SerializedName("cat2")
    private String cat2;
    /**
     * cates has no initializer and neither constructor sets it, so it stays null until the JSON or
     * setCategories fills it; getCategories hides that null from callers.
     */
    @Expose
    @SerializedName("cates")
    private String cates;
    /**
     * Replaces a null cates with "" and stores it, so the field is non-null after the first call;
     * an absent "cates" key therefore reads as an empty string.
     */
    public String getCategories() {
        if(cates==null){cates="";}
        return cates;
    }

    public void setCategories(String categories) {
        this.cates = categories;
    }
    public String getP_comment() {
        return P_comment;
    }

    public void setP_comment(String p_comment) {
        this.P_comment = p_comment;
    }
    /**
     * Neither constructor sets P_comment, so it stays null unless the JSON has "P_comment" or the
     * setter is called.
     */
    @Expose
    @SerializedName("P_comment")
    private String P_comment;
    @Expose
    @SerializedName("box")
    private int box;
    @Expose
    @SerializedName("disable")
    private int disable;
    @Expose
    @SerializedName("visible")
    private int visible;
    /**
     * Returns true only when disable is exactly 1, so 0, 2 and -1 all read as false; a missing key
     * leaves the int at 0. isVisible follows the same rule.
     */
    public boolean  isDisable() {
        return disable== 1;
    }

    public void setDisable(int disable) {
        this.disable = disable;
    }
    public boolean  isVisible() {
        return visible== 1;}
    public void setVisible(int visible) {
        this.visible = visible;
    }
    /**
     * The JSON keys "maxo" and "mino" map to max and min; the no-argument constructor starts both
     * at 1, and up as well.
     */
    @Expose
    @SerializedName("maxo")
    private int max;
    @Expose
    @SerializedName("mino")
    private int min;
    @Expose
    @SerializedName("up")
    private int up;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("P_Code")
    private String pCode;
    @Expose
    @SerializedName("p_views")
    private int p_views;
    @Expose
    @SerializedName("p_orders")
    private int p_orders;
    /**
     * Field initializers run before either constructor body, so the full constructor, which never
     * assigns vahed, still leaves it as "" rather than null.
     */
    @Expose
    @SerializedName("vahed")
    private String vahed="";
    @Expose
    @SerializedName("consumer")
    private double consumer=0;
    /**
     * title, loc, click and vahed keep their "" initializers, while cates, P_comment, disable,
     * visible and astaneh stay at null or 0. stack is a boxed Float that is unboxed into the float
     * field, so passing null throws NullPointerException.
     */
    public Product(String id, String pName, double price,double price2, String img, float off, Float stack, String cat1, String cat2, int max, int min, int up, int type, String pCode, int p_views, int p_orders, int box,double consumer) {
        this.id = id;
        this.pName = pName;
        this.Price = price;
        this.Price2 = price2;
        this.img = img;
        this.off = off;
        Stack = stack;
        this.cat1 = cat1;
        this.cat2 = cat2;
        this.max = max;
        this.min = min;
        this.up = up;
        this.type = type;
        this.pCode = pCode;
        this.p_views = p_views;
        this.p_orders = p_orders;
        this.box = box;
        this.consumer=consumer;
    }
    /**
     * These are the starting values whenever the object is built without arguments, including by
     * Gson before it copies JSON values over them: id, cat1 and cat2 start as "0", max, min and up
     * as 1, the other strings as "" and the numbers as 0. Only cates and P_comment are left null.
     */
    public Product(){
        this.vahed="";
        this.consumer=0;
        this.title="";
        this.loc="";
        this.click="";
        this.id = "0";
        this.pName = "";
        this.Price = 0.0;
        this.Price2 = 0.0;
        this.img = "";
        this.off = 0.0f;
        Stack = 0.0f;
        this.cat1 = "0";
        this.cat2 = "0";
        this.max = 1  ;
        this.min = 1 ;
        this.up = 1 ;
        this.type = 0;
        this.pCode = "";
        this.p_views =0;
        this.p_orders = 0;
        this.box = 0;
    }
    @Expose
    @SerializedName("title")
    private String title="";
    @Expose
    @SerializedName("loc")
    private String loc="";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * loc starts as "" but can become null through setLoc(null); the first call made while it is
     * null stores "" back into the field, the same as getCategories.
     */
    public String getLoc() {
        if(loc==null){loc="";}
        return loc;
    }
    public int getAstaneh() {
        return astaneh;
    }

    public void setAstaneh(int astaneh) {
        this.astaneh = astaneh;
    }
    /**
     * Neither constructor sets astaneh, so it is 0 unless the JSON supplies "astaneh" or the
     * setter is called.
     */
    @Expose
    @SerializedName("astaneh")
    private  int astaneh;
    public double getConsumer() {
        return consumer;
    }

    public void setConsumer(double consumer) {
        this.consumer = consumer;
    }
    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }
    @Expose
    @SerializedName("click")
    private String click="";
   public int getBox() {
        return box;
    }
    public void setBox(int box) {this.box = box;}
    public int getP_views() {
        return p_views;
    }
    public void setP_views(int p_views) {
        this.p_views = p_views;
    }
    public int getP_orders() {return p_orders;}
    public void setP_orders(int p_orders) {
        this.p_orders = p_orders;}
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getVahed() {
        return vahed;
    }
    public void setVahed(String vahed) {
        this.vahed = vahed;
    }
    public int getMax() {
        return max;
    }
    public void setMax(int max) {
        this.max = max;
    }
    public int getMin() {
        return min;
    }
    public void setMin(int min) {
        this.min = min;
    }
    public int getUp() {
        return up;
    }
    public void setUp(int up) {
        this.up = up;
    }
    public String getCat1() {
        return cat1;
    }
    public void setCat1(String cat1) {
        this.cat1 = cat1;
    }
    public String getCat2() {
        return cat2;
    }
    public void setCat2(String cat2) {
        this.cat2 = cat2;
    }
    /**
     * Converts on every call and leaves the field as setId or the JSON supplied it, so serializing
     * the object writes the unconverted id.
     */
    public String getId() {
        return PersianNumber.ChangeToEnglish(id);

    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPName() {
        return pName;
    }

    public void setPName(String pName) {
        this.pName = pName;
    }

    /**
     * Boxes the primitive Price into a Double; setPrice unboxes its argument, so setPrice(null)
     * throws NullPointerException.
     */
    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double Price) {
        this.Price = Price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public float getOff() {
        return off;
    }

    public void setOff(float off) {
        this.off = off;
    }

    public float getStack() {
        return Stack;
    }

    public void setStack(float Stack) {
        this.Stack = Stack;
    }

    public double getPrice2() {
        return Price2;
    }

    public void setPrice2(double Price2) {
        this.Price2 = Price2;
    }

    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }
}
