/*
 * Grid adapter that labels each cell with its Matrix coordinates as "i,j"; count and item come
 * straight from the list, and the position serves as the id.
 */
package adapter;

import activity.Matrix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.stctravel.R;

import java.util.List;

public class MatricAdapter extends BaseAdapter {
    Context context;
    List<Matrix> matrices;

    public MatricAdapter(Context context, List<Matrix> matrices) {
        this.context = context;
        this.matrices = matrices;
    }

    @Override
    public int getCount() {
        return matrices.size();
    }

    @Override
    public Object getItem(int position) {
        return matrices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new griditem view is inflated on every call and convertView is ignored, so no cell
        // view is reused.
        View view = View.inflate(context,R.layout.griditem,null);
        ImageView imageView = view.findViewById(R.id.tvv);
        TextView textView = view.findViewById(R.id.textviewnew);
        // With getI() 2 and getJ() 5 the label reads "2,5".
        String poc = matrices.get(position).getI()+","+matrices.get(position).getJ();
        textView.setText(poc);

        return view;
    }
}
