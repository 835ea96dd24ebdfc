/*
 * Holds a single phone string with plain accessors; it starts null.
 */
package ir.rallevan.pirankalacoir.Model;

public class SupportCall {

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    private String Phone;
}
