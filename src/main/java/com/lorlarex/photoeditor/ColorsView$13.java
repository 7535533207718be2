/*
 * Category picker callback. It compares the clicked imageId with the five entries of
 * AppState.categoryImages in order. On the first match it records the category taken from
 * categories and shows that category's id array through showStickerGrid.
 */
package com.lorlarex.photoeditor;

import com.lorlarex.adapter.StickerCategoryAdapter;
import com.lorlarex.data.AppState;

final class ColorsView$13 implements StickerCategoryAdapter.OnItemClickListener {
    final ColorsView colorsView;
    ColorsView$13(ColorsView colorsView) {
        this.colorsView = colorsView;
    }

    @Override
     public final void onItemClick(final int imageId) {
        // Runs for every imageId, even one matching no entry of AppState.categoryImages.
        ColorsView.forceGc();

                // Position k in AppState.categoryImages selects categories.get(k) as
                // selectedCategory. The id arrays follow the same order. An imageId matching no
                // entry leaves selectedCategory unchanged.
                if (imageId == AppState.categoryImages[0]) {
                    // Index 0 pairs with gogglesIds, and the other branches pair indexes 1 to 4
                    // with tattooIds, hairIds, beardIds and smileyIds.
                    colorsView.selectedCategory = colorsView.categories.get(0);
                    // Every branch passes the same indexes array; only the id array differs.
                    colorsView.showStickerGrid(colorsView.gogglesIds, colorsView.indexes);
                } else if (imageId == AppState.categoryImages[1]) {
                    colorsView.selectedCategory = colorsView.categories.get(1);
                    colorsView.showStickerGrid(colorsView.tattooIds, colorsView.indexes);
                } else if (imageId == AppState.categoryImages[2]) {
                    colorsView.selectedCategory = colorsView.categories.get(2);
                    colorsView.showStickerGrid(colorsView.hairIds, colorsView.indexes);
                } else if (imageId == AppState.categoryImages[3]) {
                    colorsView.selectedCategory = colorsView.categories.get(3);
                    colorsView.showStickerGrid(colorsView.beardIds, colorsView.indexes);
                } else if (imageId == AppState.categoryImages[4]) {
                    colorsView.selectedCategory = colorsView.categories.get(4);
                    colorsView.showStickerGrid(colorsView.smileyIds, colorsView.indexes);
                }
            }

}
