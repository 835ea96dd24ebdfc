/*
 * Holds a single selected int, 0 until set, with no JSON mapping.
 */
package ir.rallevan.pirankalacoir.Model;

public class alb {

    private int selected;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

}
