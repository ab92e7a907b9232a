/*
 * Builds a new seat from a SeatingArrangementModel field by field and adds the selection flag, so
 * toggling selection changes this object and not the model it was built from.
 */
package adapter;

import model.SeatingArrangementModel;

/**
 * A seat of the layout with its selection, as SelectableAdapter lists it.
 */
public class SelectableItem extends SeatingArrangementModel {

    public SelectableItem(SeatingArrangementModel model, boolean isSelected) {
        setBookStatus(model.getBookStatus());
        setMode(model.getMode());
        setPostion(model.getPostion());
        setSeartNo(model.getSeartNo());
        setStatusShow(model.getStatusShow());
        setPrice(model.getPrice());
        setSelected(isSelected);
    }
}
