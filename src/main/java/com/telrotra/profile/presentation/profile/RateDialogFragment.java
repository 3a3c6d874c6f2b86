package com.telrotra.profile.presentation.profile;

import com.telrotra.profile.presentation.base.BaseDialogFragment;

/**
 * The rating dialog the user subcomponent injects; it has no injected fields of its own.
 */
public class RateDialogFragment extends BaseDialogFragment {
}
