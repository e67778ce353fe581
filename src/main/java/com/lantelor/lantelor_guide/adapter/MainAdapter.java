/*
 * Binds a list of Article objects to card views in a RecyclerView, where each card shows an image,
 * a title and a description, and a lock layout marks articles that are not free. When the image
 * string holds an http or https address, Picasso loads it from the network. Otherwise the string
 * is parsed as a drawable resource id. The adapter keeps the list reference it is given, and each
 * card click passes the bound position and that whole list to the listener set through
 * setOnItemClickListener.
 */
package com.lantelor.lantelor_guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lantelor.lantelor_guide.R;
import com.lantelor.lantelor_guide.model.Article;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainViewHolder> {
    private Context mContext;
    private ArrayList<Article> mArticleList;
    private OnItemClickListener mListener;

    /**
     * The receiver gets the position captured at bind time together with the adapter's list, so it
     * indexes the list itself.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ArrayList<Article> mArticleList);
    }

    /**
     * Must be called before any card is tapped, because the click handler calls mListener without
     * a null check.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    public static class MainViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageResource, mState;
        public TextView mTitle, mDescription;
        public LinearLayout mLayoutVip;


        public MainViewHolder(View itemView) {
            super(itemView);
            mImageResource = itemView.findViewById(R.id.imageView);
            mTitle = itemView.findViewById(R.id.text_title);
            mDescription = itemView.findViewById(R.id.text_description);
            mState = itemView.findViewById(R.id.image_video_ad);
            mLayoutVip = itemView.findViewById(R.id.layout_lock);

        }
    }

    /**
     * The list is stored by reference, not copied, so binding and getItemCount read the caller's
     * current contents.
     */
    public MainAdapter(Context context, ArrayList<Article> exampleList) {
        mContext = context;
        mArticleList = exampleList;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card, parent, false);
        return new MainViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {

        Article currentItem = mArticleList.get(position);
        String imageurl = currentItem.getmImageURL();
        // An empty image string clears the ImageView, so a recycled holder drops the previous
        // card's image.
        if (imageurl.isEmpty() == false) {
            // The scheme may appear anywhere in the string, since contains is used. Picasso shows
            // progress_animation while loading, then fit with centerInside scales the image to the
            // view's size without cropping.
            if (imageurl.contains("https://") || imageurl.contains("http://")) {
                Picasso.get().load(imageurl)
                        .placeholder(R.drawable.progress_animation)
                        .fit()
                        .centerInside()
                        .into(holder.mImageResource);
            } else {
                // Any other non-empty string must be an integer: "123" becomes resource id 123,
                // while non-numeric text makes parseInt throw NumberFormatException.
                holder.mImageResource.setImageResource(Integer.parseInt(imageurl));
            }

        } else {
            holder.mImageResource.setImageDrawable(null);
        }

        holder.mTitle.setText(currentItem.getmTitle());
        holder.mDescription.setText(currentItem.getmDescription());

        // Visibility is set in both branches so a recycled holder does not keep the lock state of
        // its previous article.
        if (currentItem.isFree()) {
            holder.mLayoutVip.setVisibility(View.GONE);
        } else {
            holder.mLayoutVip.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this holder was last bound.
                mListener.onItemClick(position, mArticleList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArticleList.size();
    }
}
