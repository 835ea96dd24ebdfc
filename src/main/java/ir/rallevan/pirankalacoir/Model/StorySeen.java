/*
 * Tracks two flags for one story item: whether it has been seen, which the constructor sets, and
 * whether it is current, which starts false.
 */
package ir.rallevan.pirankalacoir.Model;

public class StorySeen {
    private boolean seen;
    private boolean current=false;
    public StorySeen(boolean seen) {
        this.seen = seen;
    }
    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean getSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }
}
