/*
 * Holds the twelve views of the extra-features layout, each assigned once in the constructor and
 * never changed. Several fields are declared as Object even though the constructor receives a
 * LinearLayout or a Button for them, so callers must cast those fields back before using any view
 * method.
 */
package bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The views of fragment_extra_features, in the order ExtraFeaturesFragment looks them up. */
public final class ExtraFeaturesViews {
    public final ScrollView root;
    public final Button getCoinsButton;
    /**
     * Declared as Object, but the constructor receives a LinearLayout here; a cast is needed
     * before use.
     */
    public final Object btnOne;
    public final CardView cardInstafollowers;
    public final CardView cardCoins;
    public final Object cardFeatures;
    public final TextView coinsText;
    public final Object facebookPrivateButton;
    public final LinearLayout instaBulkCard;
    public final LinearLayout instaFollowers;
    /**
     * This field and the next are declared as Object, though each holds the Button given to the
     * constructor.
     */
    public final Object removedAd24Button;
    public final Object removedAd48Button;

    /**
     * Arguments are stored in the order given, with no checks, so a view that could not be found
     * stays null in its field.
     */
    public ExtraFeaturesViews(ScrollView root, Button getCoinsButton, LinearLayout btnOne, CardView cardInstafollowers, CardView cardCoins,
            LinearLayout cardFeatures, TextView coinsText, LinearLayout facebookPrivateButton, LinearLayout instaBulkCard,
            LinearLayout instaFollowers, Button removedAd24Button, Button removedAd48Button) {
        this.root = root;
        this.getCoinsButton = getCoinsButton;
        this.btnOne = btnOne;
        this.cardInstafollowers = cardInstafollowers;
        this.cardCoins = cardCoins;
        this.cardFeatures = cardFeatures;
        this.coinsText = coinsText;
        this.facebookPrivateButton = facebookPrivateButton;
        this.instaBulkCard = instaBulkCard;
        this.instaFollowers = instaFollowers;
        this.removedAd24Button = removedAd24Button;
        this.removedAd48Button = removedAd48Button;
    }
}
