/*
 * Plain data holder for name, phone and image strings, exposed through getters only.
 */
package activity;

public class Contact {
    String name, phone,image;

    public Contact() {
    }

    public String getImage() {
        return image;
    }

    public String getName() { return name; }

    public String getPhone() {
        return phone;
    }
}
