/*
 * Abstract parent for list fragments; it declares no members beyond BaseFragment.
 */
package app.video.ui;

public abstract class BaseListFragment extends BaseFragment {
}
