/*
 * Shows category rows with a name and a remote image, and filters them by name. Two list fields
 * start as the same list. operatorsnew stays the full source that ValueFilter searches, while
 * operators is what the adapter counts and binds, and it is replaced by each filter result. Each
 * search therefore starts from the full list, not from the previous result. Images are loaded with
 * Glide from a fixed base address plus each category's image path.
 */
package adapter;

import activity.Utilities;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.work.stctravel.R;

import java.util.ArrayList;
import java.util.List;

import model.CatModel;

import response.CategoryResponse;

public class CatAdapter extends RecyclerView.Adapter<CatAdapter.MyViewHolder> implements Filterable {
    private List<CategoryResponse> category = new ArrayList<>();
    /**
     * Rows currently displayed; publishResults swaps this list out.
     */
    private List<CatModel> operators = new ArrayList<>();
     /**
      * Full unfiltered list; nothing here reassigns it after the constructor.
      */
     private List<CatModel> operatorsnew = new ArrayList<>();
    private List<byte[]> imageList = new ArrayList<>();
    Utilities utilities;
    String firstText;
    String secondText;

    private Activity context;

    /**
     * Created on the first getFilter call and reused afterwards.
     */
    ValueFilter filter;


    /**
     * Both list fields point to the same list object, so changes to it before any filtering affect
     * the displayed rows and the search source alike.
     */
    public CatAdapter(Activity context, List<CatModel> operators) {
        this.context = context;
        this.operators = operators;
        this.operatorsnew = operators;
        this.utilities=new Utilities(context);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  bustype, timeseconds,time, rupees,rupeesactual,seats,urltitleTV;
        ImageView logo;
        LinearLayout container;
        public MyViewHolder(View view) {
            super(view);
            bustype = (TextView) view.findViewById(R.id.bustype);
            timeseconds = (TextView) view.findViewById(R.id.timesecond);
            time= (TextView) view.findViewById(R.id.time);
            rupees= (TextView) view.findViewById(R.id.rupees);
            rupeesactual= (TextView) view.findViewById(R.id.rupeesactual);
            seats=(TextView)view.findViewById(R.id.seats);
            urltitleTV=(TextView)view.findViewById(R.id.name);
            container= (LinearLayout) view.findViewById(R.id.cardview);
            logo=(ImageView)view.findViewById(R.id.logo);
        }

    }
    @Override
    public Filter getFilter() {
        if(filter==null) {
            filter=new ValueFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        Log.e("dataList", "."+"length"+operators.size());
        return operators.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Even positions get the off-white shade and odd ones white.
        int line = position%2;
        if (line==0){
            holder.container.setBackgroundColor(Color.parseColor("#fafafa"));
        }else if(line==1){
            holder.container.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        final String categorylist = operators.get(position).getCat_name();
        holder.urltitleTV.setText(categorylist);
        holder.logo.setVisibility(View.VISIBLE);
        // The image path is appended to the base address as given. Glide fades the image in and
        // fits it inside the logo view.
        Glide.with(context).load("http://android.travel-api.example/api1.php/"+operators.get(position).getCat_image()).crossFade().fitCenter().into(holder.logo);

        Log.e("DBVerticalAdapter", "DBVerticalAdapter English" +"http://android.travel-api.example/api1.php/"+ operators.get(position).getCat_image());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city, parent, false);

        return new MyViewHolder(itemView);
    }
    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();
            Log.e("constraint","fromadapter constraint"+constraint);
            // A null or empty query returns the full list, so clearing the search shows every
            // category again.
            if(constraint != null && constraint.length()>0){
                List<CatModel> filterList=new ArrayList<CatModel>();
                for(int i=0;i<operatorsnew.size();i++){
                    Log.e("constraint","fromadapter operators.size()"+operatorsnew.size()+"+++"+operatorsnew.get(i).toString());
                    // Both sides are upper-cased, so the match ignores case: the query bus finds
                    // City Bus. A category with a null name would throw here.
                    if((operatorsnew.get(i).getCat_name().toUpperCase())
                            .contains(constraint.toString().toUpperCase()))
                    {
                        Log.e("constraint","fromadapter operators.get(i).toString().toUpperCase()"+operatorsnew.get(i).toString().toUpperCase()+"//"+constraint.toString().toUpperCase());
                        filterList.add(operatorsnew.get(i));
                    }
                }

                // count comes from the matches, and values holds a new list, leaving operatorsnew
                // untouched.
                results.count=filterList.size();
                Log.e("from","fromadapter results.count"+results.count);

                results.values=filterList;
                Log.e("from","fromadapter results.results.values"+results.values);
            }else{
                results.count=operatorsnew.size();
                results.values=operatorsnew;
            }
            return results;
        }
        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // The cast relies on performFiltering storing a List of CatModel in values, which both
            // of its branches do.
            operators=(List<CatModel>) results.values;
            Log.e("from","fromadapter operators.size after filter"+operators.size());
            // A full refresh is used because filtering can change which rows are present.
            notifyDataSetChanged();
        }

    }
}
