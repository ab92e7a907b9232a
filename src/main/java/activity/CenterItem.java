/*
 * An AbstractItem holding just a name, whose getType always returns 0.
 */
package activity;

public class CenterItem extends AbstractItem {
    public CenterItem(String name){
        super(name);

    }

    @Override
    public int getType() {
        return 0;
    }

}
