/*
 * Caches the views of one order row, kept as the row view's tag so OrderListAdapter finds them
 * once per inflated view. The views cover the collapsible comment and detail areas, three rating
 * bars, the comment box, the photo grid and the submit button.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

class OrderItemHolder {

    OrderItemHolder(VipPendingFragment host) {
        this.host = host;
    }

    ImageView productImage;
    TextView productName;
    LinearLayout commentLayout;
    TextView commentLabel;
    LinearLayout detailLayout;
    TextView expandLabel;
    ImageView addPhotoButton;
    GridView photoGrid;
    RatingBar productRating;
    RatingBar serviceRating;
    RatingBar logisticsRating;
    EditText commentInput;
    TextView submitButton;

    final VipPendingFragment host;
}
