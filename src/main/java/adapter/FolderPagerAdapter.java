package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.saved.PngGalleryFragment;
import app.saved.SavedGifFragment;
import app.saved.SavedJpgFragment;
import app.saved.SavedPdfFragment;
import app.saved.SavedVideoFragment;
import app.saved.SvgGalleryFragment;

/**
 * The six My Creations pages: video, gif, jpg, png, pdf, svg. Item ids stay the defaults (the
 * positions), so the pager tags each page "f" + position.
 */
public class FolderPagerAdapter extends FragmentStateAdapter {

    public FolderPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return new SavedVideoFragment();
            case 1: return new SavedGifFragment();
            case 2: return new SavedJpgFragment();
            case 3: return new PngGalleryFragment();
            case 4: return new SavedPdfFragment();
            default: return new SvgGalleryFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 6;
    }
}
