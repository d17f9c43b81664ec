package fragments;

import statusgallery.StatusGalleryHost;

/** Gallery tab of the saved WhatsApp statuses. */
public class ThirdTabFragment extends StatusGalleryHost {
}
