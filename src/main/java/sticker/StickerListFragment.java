/*
 * Shows one category's stickers in two columns. newArguments stores the name and list, which
 * onCreateView reads back. onViewCreated builds the SquareStickerAdapter once per fragment
 * instance. A free pick goes straight to finishWithSticker on the host, which is cast to
 * StickerGalleryActivity. A locked pick for a user without premium stores the name in
 * pendingSticker and starts the purchase screen with request code 1923. onActivityResult then
 * delivers the stored name if premium now holds.
 */
package sticker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.StickerListBinding;

import com.ZALVATO.WeddingFlowerCrownPhoto.StickerGallery.StickerGalleryActivity;
import com.example.iaplibrary.PurchasePremiumActivity;

import java.util.ArrayList;

import premium.PremiumChecker;

/**
 * Grid of one category's stickers taken from the arguments built by newArguments. Locked picks go
 * through the purchase screen.
 */
public class StickerListFragment extends Fragment {
    protected RecyclerView recyclerView;
    protected ProgressBar progressBar;
    private SquareStickerAdapter adapter;
    StickerListBinding binding;
    private ArrayList stickers;
    private String categoryName="";
    String pendingSticker;

    public StickerListFragment() {}

    /**
     * putStringArrayList expects strings, and the raw list is passed unchecked, so its elements
     * must be strings for the adapter's cast to succeed.
     */
    public static Bundle newArguments(String categoryName, ArrayList stickers) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryName",categoryName);
        bundle.putStringArrayList("stickerList",stickers);
        return bundle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the purchase screen started for a locked sticker
        if (requestCode == 1923 && resultCode==-1)
        {
            // Only a check that passes now delivers the stored name; otherwise nothing changes.
            if (PremiumChecker.isPremium(getActivity()))
            {
                ((StickerGalleryActivity)getActivity()).finishWithSticker(pendingSticker);
                // Rebinding the grid lets it hide the lock badges now that premium holds.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding= StickerListBinding.inflate(inflater,container,false);
        recyclerView = binding.recyclerView;
        progressBar = binding.progressBar;
        // Both values are read only when the list key is present; without it, stickers stays null.
        if(getArguments()!=null)
            if (getArguments().getStringArrayList("stickerList") != null) {
                categoryName=getArguments().getString("categoryName");
                // Reads are repeated on every new view, but an adapter built earlier keeps the
                // list it was given first.
                stickers = getArguments().getStringArrayList("stickerList");
            }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two columns; a new manager is made for each view, as one manager serves one
        // RecyclerView.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Built only on the first view; its callbacks call getActivity at tap time.
        if (adapter == null)
        {
            adapter = new SquareStickerAdapter(getActivity(), stickers, new StickerClickListener()
            {
                @Override
                public void onStickerClick(int stickerPosition, String item)
                {
                    // Stickers 2, 3 and those after 8 need the premium version
                    if ((stickerPosition == 2 || stickerPosition == 3 || stickerPosition > 8) && !PremiumChecker.isPremium(getActivity()))
                    {
                        pendingSticker = item;
                        Intent purchaseIntent = new Intent(StickerListFragment.this.getActivity(), PurchasePremiumActivity.class);
                        purchaseIntent.putExtra("fromActivity", "NoDialog");
                        // Started from the fragment, so the result arrives in this fragment's
                        // onActivityResult.
                        StickerListFragment.this.startActivityForResult(purchaseIntent, 1923);
                    }
                    else
                        ((StickerGalleryActivity)getActivity()).finishWithSticker(item);
                }
            });
        }
        // A view made again for the same fragment (back stack return) takes the kept adapter too.
        recyclerView.setAdapter(adapter);
    }


}
