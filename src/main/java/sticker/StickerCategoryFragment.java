/*
 * Shows the sticker categories of one type and turns a pick into a result for the host, which is
 * cast to StickerGalleryActivity. A free pick goes straight to finishWithSticker. A locked pick
 * for a user without premium first stores the name in pendingSticker, then opens the purchase
 * screen with request code 1923. When that screen returns, the stored name is delivered if premium
 * now holds. View-all taps hand the category's list to showStickerList.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.StickerCategoryBinding;

import com.ZALVATO.WeddingFlowerCrownPhoto.StickerGallery.StickerGalleryActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.WeddingFlowerCrownApp;
import com.example.iaplibrary.PurchasePremiumActivity;

import java.util.ArrayList;

import premium.PremiumChecker;

public class StickerCategoryFragment extends Fragment {
    protected RecyclerView recyclerView;
    protected ProgressBar progressBar;
    private StickerCategoryAdapter adapter;
    StickerCategoryBinding binding;
    /**
     * Refers to one of the lists in the app's static fields, not a copy; it stays null when there
     * are no arguments or no "Type" key.
     */
    private ArrayList categories;
    /**
     * Name of the last locked pick, read when the purchase screen returns.
     */
    String pendingSticker;

    public StickerCategoryFragment() {}

    /**
     * Returns only the arguments bundle, not a fragment. "CROWN" selects crownStickers; any other
     * type selects generalStickers.
     */
    public static Bundle newArguments(String stickerType) {
        Bundle bundle = new Bundle();
        bundle.putString("Type",stickerType);

        return bundle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the purchase screen started for a locked sticker
        if (requestCode == 1923 && resultCode==-1)
        {
            if (PremiumChecker.isPremium(getActivity()))
            {
                // Rebinding the rows lets them hide their lock badges now that premium holds.
                adapter.notifyDataSetChanged();
                ((StickerGalleryActivity)getActivity()).finishWithSticker(pendingSticker);
            }


        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null)
            if (getArguments().getString("Type") != null)
                categories = getArguments().getString("Type").equals("CROWN")? WeddingFlowerCrownApp.crownStickers : WeddingFlowerCrownApp.generalStickers;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A new binding comes with each view, so recyclerView and progressBar always point into
        // the current view.
        binding=StickerCategoryBinding.inflate(inflater,container,false);
        recyclerView = binding.recyclerView;
        progressBar = binding.progressBar;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // A LayoutManager can serve only one RecyclerView, so each new view gets its own.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this.getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // Made once per fragment instance; its callbacks call getActivity at tap time, not at
        // creation.
        if (adapter == null) {
            adapter = new StickerCategoryAdapter(getActivity(), categories);

            adapter.setListener(new CategoryListener() {
                @Override
                public void onStickerSelected(int stickerPosition, String item)
                {
                    // Stickers 2, 3 and those after 8 need the premium version
                    if ((stickerPosition == 2 || stickerPosition == 3 || stickerPosition > 8) && !PremiumChecker.isPremium(getActivity()))
                    {
                        pendingSticker = item;
                        Intent purchaseIntent = new Intent(StickerCategoryFragment.this.getActivity(), PurchasePremiumActivity.class);
                        purchaseIntent.putExtra("fromActivity", "NoDialog");
                        // Started from the fragment, so the result arrives in this fragment's
                        // onActivityResult.
                        StickerCategoryFragment.this.startActivityForResult(purchaseIntent, 1923);
                    }
                    else
                        ((StickerGalleryActivity)getActivity()).finishWithSticker(item);

                }

                @Override
                public void onViewAll(String categoryName,ArrayList stickerList) {
                    ((StickerGalleryActivity)getActivity()).showStickerList(categoryName,stickerList);
                }
            });


        }
        // A view made again for the same fragment (back stack return) takes the kept adapter too.
        recyclerView.setAdapter(adapter);
    }

}
