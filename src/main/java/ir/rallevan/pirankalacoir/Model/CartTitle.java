/*
 * Plain mutable holder for checkout data: contact details, address, city, payment type, price
 * totals, dates, coordinates and ids, all in public fields with no JSON annotations.
 */
package ir.rallevan.pirankalacoir.Model;

public class CartTitle {
    public String name;
    public String mobile;
    public String address ;
    public int city;
    public String paytype;
    public double endpirce;
    public double total;
    public double off;
    public double extra;
    public int moaref;
    public String date;
    public String comment;
    public String senddate;
    public double lat;
    public double lng;
    public int cid;
    public String andrid;
}
