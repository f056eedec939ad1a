/*
 * Holds a mutable text value; the size given to the constructor or setSize is discarded.
 */
package app.deviceid.oaid;

public class ItemModel {

    public String text;

    public ItemModel(int size, String text) {
        this.text = text;
    }

    public void setSize(int size) {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
