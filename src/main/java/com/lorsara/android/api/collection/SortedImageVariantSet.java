package com.lorsara.android.api.collection;

import com.lorsara.android.api.resource.ImageVariant;

import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * A utility for getting image variants sorted by descending order of their width
 */
public class SortedImageVariantSet {
    /**
     * Puts wider variants first. Equal widths compare as 0, so the TreeSet keeps only the first
     * variant of each width.
     */
    public static final Comparator<ImageVariant> DESC_WIDTH_COMPARATOR = new Comparator<ImageVariant>() {
        @Override
        public int compare(ImageVariant imageVariant, ImageVariant imageVariant2) {
            if (imageVariant.getWidth() < imageVariant2.getWidth()) {
                return 1;
            } else if (imageVariant.getWidth() > imageVariant2.getWidth()) {
                return -1;
            }
            return 0;
        }
    };

    private List<ImageVariant> images;
    private SortedSet<ImageVariant> sortedSet;

    public SortedImageVariantSet(List<ImageVariant> images) {
        this.images = images;
    }

    /**
     * Get a url for the given width. If a url is found for the exact width
     * it will be returned, otherwise we return the next largest width, or
     * failing that, the next smallest width.
     * @return The url or null if not found for width with or without variants
     */
    public String getUrl(int desiredWidth) {
        if (sortedSet == null) {
            // Built once, on the first call, so later changes to the images list are not seen.
            sortedSet = new TreeSet<ImageVariant>(DESC_WIDTH_COMPARATOR);
            for (ImageVariant imageVariant : images) {
                sortedSet.add(imageVariant);
            }
        }

        String smallestUrl = null;
        // Walks from widest to narrowest and stops at the narrowest variant still at least the
        // desired width. For widths 800, 400 and 200, a desired 300 gives 400.
        for (ImageVariant imageVariant : sortedSet) {
            if (imageVariant.getWidth() >= desiredWidth) {
                smallestUrl = imageVariant.getUrl();
            } else {
                // Reached only when no variant met the desired width, so the widest one is taken.
                // A desired 1000 gives 800.
                if (smallestUrl == null) {
                    smallestUrl = imageVariant.getUrl();
                }
                break;
            }
        }

        // Null when there are no variants.
        return smallestUrl;
    }
}
