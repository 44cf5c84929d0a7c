/*
 * Static tables of drawable resource ids, text colors and a content URI, all read by index. Each
 * _r table has a matching _l table of equal length with ids at the same indices, and the English
 * tables match their base tables in length. A 0 entry names no drawable, so an index is usable
 * only where a table holds an id. The 33-entry memoTextColors table is white at indices 4, 6, 12,
 * 23, 26 and 32 and black elsewhere.
 */
package org.garvivo.android.dogsmemo;

import android.graphics.Color;
import android.net.Uri;

public class ResourceTables
{
    /**
     * Parsed once when the class loads; it carries only the authority, with no path.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://org.garvivo.android.dogsmemo");

    // Trailing zero entries are unused slots that keep the table length.
    public static int[] pesoFramesRight =
            new int[]{
                    R.drawable.peso01_r,
                    R.drawable.peso02_r,
                    R.drawable.peso03_r,
                    R.drawable.peso04_r,
                    R.drawable.peso05_r,
                    R.drawable.peso06_r,
                    R.drawable.peso07_r,
                    R.drawable.peso08_r,
                    R.drawable.peso09_r,
                    R.drawable.peso10_r,
                    R.drawable.peso11_r,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Like pesoFramesRight, 25 entries: _l drawables for peso01 to peso11 at indices 0 to 10,
     * zeros at 11 to 24.
     */
    public static int[] pesoFramesLeft =
            new int[]{
                    R.drawable.peso01_l,
                    R.drawable.peso02_l,
                    R.drawable.peso03_l,
                    R.drawable.peso04_l,
                    R.drawable.peso05_l,
                    R.drawable.peso06_l,
                    R.drawable.peso07_l,
                    R.drawable.peso08_l,
                    R.drawable.peso09_l,
                    R.drawable.peso10_l,
                    R.drawable.peso11_l,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * 16 entries, ids at 0 to 9 and zeros at 10 to 15. The drawable numbers skip 06 and 08, so
     * index 4 holds memo_back05, index 5 memo_back07, and from index 6 on the number is index plus
     * 3, e.g. index 9 is memo_back12.
     */
    public static int[] memoBackFramesRight = new int[] {
            R.drawable.memo_back01,
            R.drawable.memo_back02,
            R.drawable.memo_back03,
            R.drawable.memo_back04,
            R.drawable.memo_back05,
            R.drawable.memo_back07,
            R.drawable.memo_back09,
            R.drawable.memo_back10,
            R.drawable.memo_back11,
            R.drawable.memo_back12,
            0, 0, 0, 0, 0, 0
    };
    /**
     * Differs from memoBackFramesRight only at indices 4 and 5, which hold memo_back06 and
     * memo_back08. The other eight entries match.
     */
    public static int[] memoBackFramesLeft = new int[] {
            R.drawable.memo_back01,
            R.drawable.memo_back02,
            R.drawable.memo_back03,
            R.drawable.memo_back04,
            R.drawable.memo_back06,
            R.drawable.memo_back08,
            R.drawable.memo_back09,
            R.drawable.memo_back10,
            R.drawable.memo_back11,
            R.drawable.memo_back12,
            0, 0, 0, 0, 0, 0
    };
    /**
     * These thumbnails follow memoBackFramesRight, not memoBackFramesLeft, so indices 4 and 5 show
     * memo_back05 and memo_back07.
     */
    public static int[] memoBackThumbs = new int[] {
            R.drawable.memo_back01_thumb,
            R.drawable.memo_back02_thumb,
            R.drawable.memo_back03_thumb,
            R.drawable.memo_back04_thumb,
            R.drawable.memo_back05_thumb,
            R.drawable.memo_back07_thumb,
            R.drawable.memo_back09_thumb,
            R.drawable.memo_back10_thumb,
            R.drawable.memo_back11_thumb,
            R.drawable.memo_back12_thumb,
            0, 0, 0, 0, 0, 0
    };
    /**
     * 25 entries laid out like the peso frame tables: peso_thumb_01 to _11 at indices 0 to 10 and
     * zeros after, so an index valid for a peso frame picks the thumbnail with the same number.
     */
    public static int[] pesoThumbs = new int[] {
            R.drawable.peso_thumb_01,
            R.drawable.peso_thumb_02,
            R.drawable.peso_thumb_03,
            R.drawable.peso_thumb_04,
            R.drawable.peso_thumb_05,
            R.drawable.peso_thumb_06,
            R.drawable.peso_thumb_07,
            R.drawable.peso_thumb_08,
            R.drawable.peso_thumb_09,
            R.drawable.peso_thumb_10,
            R.drawable.peso_thumb_11,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    /**
     * 33 entries, each either Color.BLACK or Color.WHITE.
     */
    public static int[] memoTextColors =
            {Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.WHITE,
                    Color.BLACK, Color.WHITE, Color.BLACK, Color.BLACK, Color.BLACK,
                    Color.BLACK, Color.BLACK, Color.WHITE, Color.BLACK, Color.BLACK,
                    Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK,
                    Color.BLACK, Color.BLACK, Color.BLACK, Color.WHITE, Color.BLACK,
                    Color.BLACK, Color.WHITE, Color.BLACK, Color.BLACK, Color.BLACK,
                    Color.BLACK, Color.BLACK, Color.WHITE
            };
    /**
     * 20 entries and no zeros; indices 12 to 19 use the _key variants, and index 0 is
     * item_000_thumb while the image tables start with item_00.
     */
    public static int itemThumbs[] = new int[]
            {
                    R.drawable.item_000_thumb,
                    R.drawable.item_01_thumb,
                    R.drawable.item_02_thumb,
                    R.drawable.item_03_thumb,
                    R.drawable.item_04_thumb,
                    R.drawable.item_05_thumb,
                    R.drawable.item_06_thumb,
                    R.drawable.item_07_thumb,
                    R.drawable.item_08_thumb,
                    R.drawable.item_09_thumb,
                    R.drawable.item_10_thumb,
                    R.drawable.item_11_thumb,
                    R.drawable.item_12_thumb_key,
                    R.drawable.item_13_thumb_key,
                    R.drawable.item_14_thumb_key,
                    R.drawable.item_15_thumb_key,
                    R.drawable.item_16_thumb_key,
                    R.drawable.item_17_thumb_key,
                    R.drawable.item_18_thumb_key,
                    R.drawable.item_19_thumb_key
            };

    /**
     * Same length as itemThumbs and identical at indices 0 to 7 and 16 to 19; indices 8 to 11 use
     * _en and 12 to 15 use _en_key variants.
     */
    public static int itemThumbsEn[] = new int[]
            {
                    R.drawable.item_000_thumb,
                    R.drawable.item_01_thumb,
                    R.drawable.item_02_thumb,
                    R.drawable.item_03_thumb,
                    R.drawable.item_04_thumb,
                    R.drawable.item_05_thumb,
                    R.drawable.item_06_thumb,
                    R.drawable.item_07_thumb,
                    R.drawable.item_08_thumb_en,
                    R.drawable.item_09_thumb_en,
                    R.drawable.item_10_thumb_en,
                    R.drawable.item_11_thumb_en,
                    R.drawable.item_12_thumb_en_key,
                    R.drawable.item_13_thumb_en_key,
                    R.drawable.item_14_thumb_en_key,
                    R.drawable.item_15_thumb_en_key,
                    R.drawable.item_16_thumb_key,
                    R.drawable.item_17_thumb_key,
                    R.drawable.item_18_thumb_key,
                    R.drawable.item_19_thumb_key
            };

    /**
     * 20 entries: item_00 at 0, item_01_r to item_11_r at 1 to 11, zeros at 12 to 19, so thumbnail
     * indices 12 to 19 have no image here.
     */
    public static int[] itemImagesRight =
            new int[]{
                    R.drawable.item_00,
                    R.drawable.item_01_r,
                    R.drawable.item_02_r,
                    R.drawable.item_03_r,
                    R.drawable.item_04_r,
                    R.drawable.item_05_r,
                    R.drawable.item_06_r,
                    R.drawable.item_07_r,
                    R.drawable.item_08_r,
                    R.drawable.item_09_r,
                    R.drawable.item_10_r,
                    R.drawable.item_11_r,
                    0, 0, 0, 0, 0, 0, 0, 0
            };

    /**
     * Matches itemImagesRight except indices 8 to 11, the same range that itemThumbsEn swaps for
     * _en drawables.
     */
    public static int[] itemImagesRightEn =
            new int[]{
                    R.drawable.item_00,
                    R.drawable.item_01_r,
                    R.drawable.item_02_r,
                    R.drawable.item_03_r,
                    R.drawable.item_04_r,
                    R.drawable.item_05_r,
                    R.drawable.item_06_r,
                    R.drawable.item_07_r,
                    R.drawable.item_08_r_en,
                    R.drawable.item_09_r_en,
                    R.drawable.item_10_r_en,
                    R.drawable.item_11_r_en,
                    0, 0, 0, 0, 0, 0, 0, 0
            };

    /**
     * _l counterpart of itemImagesRight; item_00 at index 0 is shared by all four item image
     * tables, and indices 12 to 19 are zeros.
     */
    public static int[] itemImagesLeft =
            new int[]{
                    R.drawable.item_00,
                    R.drawable.item_01_l,
                    R.drawable.item_02_l,
                    R.drawable.item_03_l,
                    R.drawable.item_04_l,
                    R.drawable.item_05_l,
                    R.drawable.item_06_l,
                    R.drawable.item_07_l,
                    R.drawable.item_08_l,
                    R.drawable.item_09_l,
                    R.drawable.item_10_l,
                    R.drawable.item_11_l,
                    0, 0, 0, 0, 0, 0, 0, 0
            };

    /**
     * Matches itemImagesLeft except the _en drawables at indices 8 to 11.
     */
    public static int[] itemImagesLeftEn =
            new int[]{
                    R.drawable.item_00,
                    R.drawable.item_01_l,
                    R.drawable.item_02_l,
                    R.drawable.item_03_l,
                    R.drawable.item_04_l,
                    R.drawable.item_05_l,
                    R.drawable.item_06_l,
                    R.drawable.item_07_l,
                    R.drawable.item_08_l_en,
                    R.drawable.item_09_l_en,
                    R.drawable.item_10_l_en,
                    R.drawable.item_11_l_en,
                    0, 0, 0, 0, 0, 0, 0, 0
            };

}
