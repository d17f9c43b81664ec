/*
 * Builds the extra-features screen, shows the user's coin balance and wires its cards and buttons
 * to click handlers. onCreateView inflates the layout and gathers the required views into one
 * bindings object, failing fast if any is absent. onViewCreated then creates coinStore, fills the
 * coin text, attaches ExtraFeaturesClickListener instances with indexes 0 to 5 plus one
 * ActionClickListener, and shows or hides the two remove-ad buttons from a stored time. onResume
 * reads coinStore and views, so it depends on onViewCreated having run first, which the fragment
 * lifecycle gives on a normal start.
 */
package selnedor;

import app.work.model.ExecutorHolder;

import dispatch.SerialExecutor;
import dispatch.ExecutorProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.j0_2;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.fenbenix.mehndidesigns.R;

import viewutil.ViewBindings;

/**
 * Fragment state lives in coinStore and views; both are reassigned on each view creation and read
 * by the click listeners through the fragment reference passed to them.
 */
public class ExtraFeaturesFragment extends Fragment {
    public static final int START_INDEX = 0;
    /**
     * Assigned in onViewCreated; supplies the coin count and the stored "time" value that decides
     * remove-ad button visibility.
     */
    public ExecutorHolder coinStore;
    /**
     * Replaced on every onCreateView, so after a view is recreated it always points at the current
     * layout's widgets.
     */
    public bindings.ExtraFeaturesViews views;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps this fragment object across configuration changes, so the view is rebuilt but the
        // instance is not.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_extra_features, viewGroup, false);
        // i always holds the id being looked up, so when a lookup fails the exception below names
        // exactly that missing view.
        int i = R.id.bankcardId;
        CardView bankcardId = (CardView) ViewBindings.findView(R.id.bankcardId, root);
        if (bankcardId != null) {
            i = R.id.btn_get_coins;
            Button getCoinsButton = (Button) ViewBindings.findView(R.id.btn_get_coins, root);
            if (getCoinsButton != null) {
                i = R.id.btn_one;
                LinearLayout btnOne = (LinearLayout) ViewBindings.findView(R.id.btn_one, root);
                if (btnOne != null) {
                    i = R.id.card_instafollowers;
                    CardView cardInstafollowers = (CardView) ViewBindings.findView(R.id.card_instafollowers, root);
                    if (cardInstafollowers != null) {
                        i = R.id.cardcoins;
                        CardView cardcoins = (CardView) ViewBindings.findView(R.id.cardcoins, root);
                        if (cardcoins != null) {
                            i = R.id.cardfeatures;
                            LinearLayout cardfeatures = (LinearLayout) ViewBindings.findView(R.id.cardfeatures, root);
                            if (cardfeatures != null) {
                                i = R.id.coins_txt;
                                TextView coinsTxt = (TextView) ViewBindings.findView(R.id.coins_txt, root);
                                if (coinsTxt != null) {
                                    i = R.id.facebookprivate;
                                    LinearLayout facebookprivate = (LinearLayout) ViewBindings.findView(R.id.facebookprivate, root);
                                    if (facebookprivate != null) {
                                        i = R.id.instabulkcard;
                                        LinearLayout instabulkcard = (LinearLayout) ViewBindings.findView(R.id.instabulkcard, root);
                                        if (instabulkcard != null) {
                                            i = R.id.instafollowers;
                                            LinearLayout instafollowers = (LinearLayout) ViewBindings.findView(R.id.instafollowers, root);
                                            if (instafollowers != null) {
                                                i = R.id.removed_ad_24;
                                                Button removedAd24 = (Button) ViewBindings.findView(R.id.removed_ad_24, root);
                                                if (removedAd24 != null) {
                                                    i = R.id.removed_ad_48;
                                                    Button removedAd48 = (Button) ViewBindings.findView(R.id.removed_ad_48, root);
                                                    if (removedAd48 != null) {
                                                        // The layout's root must be a ScrollView; any other
                                                        // root type would make this cast throw.
                                                        ScrollView result = (ScrollView) root;
                                                        views = new bindings.ExtraFeaturesViews(result, getCoinsButton, btnOne, cardInstafollowers, cardcoins, cardfeatures, coinsTxt, facebookprivate, instabulkcard, instafollowers, removedAd24, removedAd48);
                                                        return result;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the id in i
        // into a readable name such as package:id/coins_txt.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skips the update if the fragment was detached, since getString needs an attached
        // context.
        if (isAdded()) {
            // Refreshes the balance each time the screen returns to the foreground, so coins
            // gained on another screen appear without rebuilding the view.
            views.coinsText.setText(getString(R.string.available_coins_00) + coinStore.getCoins());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (isAdded()) {
            // Created here rather than in onCreate because it needs the hosting activity as
            // context.
            coinStore = new ExecutorHolder(requireActivity(), 19);
            Context requireActivity = requireActivity();
            SerialExecutor executor = ExecutorProvider.executor;
            int i = j0_2.aux;
            SharedPreferences sharedPreferences = requireActivity.getSharedPreferences("whatsapp_pref", 0);
            sharedPreferences.edit();
            sharedPreferences.getString("inappads", "nnn");
            views.coinsText.setText("You have " + coinStore.getCoins() + " coin(s)");
            // The integer selects which action the shared listener performs: 0 is the get-coins
            // button, 1 to 3 the feature cards, 4 and 5 the remove-ad buttons.
            views.getCoinsButton.setOnClickListener(new ExtraFeaturesClickListener(this, 0));
            ((LinearLayout) views.btnOne).setOnClickListener(new ExtraFeaturesClickListener(this, 1));
            ((LinearLayout) views.cardFeatures).setOnClickListener(new ExtraFeaturesClickListener(this, 2));
            ((LinearLayout) views.facebookPrivateButton).setOnClickListener(new ExtraFeaturesClickListener(this, 3));
            // Looked up directly in the view, not through the bindings; if the layout lacked this
            // id, findViewById would return null and this call would throw.
            view.findViewById(R.id.livewallpaper).setOnClickListener(new ActionClickListener(this, 0));
            // A stored time still in the future hides both remove-ad buttons (8 is View.GONE),
            // e.g. a value one hour ahead; a stored time already passed shows them (0 is
            // View.VISIBLE).
            if (System.currentTimeMillis() < coinStore.getLong("time", System.currentTimeMillis())) {
                ((Button) views.removedAd24Button).setVisibility(8);
                ((Button) views.removedAd48Button).setVisibility(8);
            } else {
                ((Button) views.removedAd24Button).setVisibility(0);
                ((Button) views.removedAd48Button).setVisibility(0);
            }
            ((Button) views.removedAd24Button).setOnClickListener(new ExtraFeaturesClickListener(this, 4));
            ((Button) views.removedAd48Button).setOnClickListener(new ExtraFeaturesClickListener(this, 5));
        }
    }
}
