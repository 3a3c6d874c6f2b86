/*
 * Binds one subscription product row: it pushes a Product, a selected flag and a SelectItemHandler
 * into the row's views, and it forwards taps on the row to that handler. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the object lock and asks for a rebind. executeBindings
 * later swaps the flags for zero and refreshes only the views whose inputs changed. The selected
 * flag drives the border and checkmark drawables, and the product drives the texts and
 * visibilities. The root click listener is set only on the full-refresh bit that invalidateAll
 * raises.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotra.live.android.mobile.BR;
import com.telrotra.live.android.mobile.R;

/**
 * Implements OnClickListener.Listener so the row's one click listener can call back into
 * _internalCallbackOnClick with its source id.
 */
public class ItemSubscriptionProductBindingImpl extends ItemSubscriptionProductBinding implements com.telrotra.live.android.mobile.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id lookup table, so mapBindings fills every slot
     * without id mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root's hierarchy into a nine-slot array. Slot 0 is the root
     * ConstraintLayout, and slots 1 to 8 feed the superclass view fields.
     */
    public ItemSubscriptionProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields because none of the three variables is observed. The
        // slot indices used in the casts must match the ones mapBindings wrote.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find each view. setRootTag then lets the
        // library find this binding from the root view.
        this.holder.setTag(null);
        this.imgSelector.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCashback.setTag(null);
        this.txtCashbackDesc.setTag(null);
        this.txtName.setTag(null);
        this.txtPerMonth.setTag(null);
        this.txtPrice.setTag(null);
        this.txtSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 1);
        // The listener is created first because the pass scheduled here attaches it. invalidateAll
        // overwrites the all-ones field initializer with the single 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending variable bits are dropped. This loses
                // nothing, because 0x8 passes every mask that executeBindings tests: 0x8 & 0x9,
                // 0x8 & 0x8 and 0x8 & 0xa are all non-zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.telrotra.live.android.core.domain.entity.payment.Product) variable);
        }
        else if (BR.selectItemHandler == variableId) {
            setSelectItemHandler((com.telrotra.live.android.core.presentation.recyclerview.SelectItemHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.telrotra.live.android.core.domain.entity.payment.Product Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setSelectItemHandler(@Nullable com.telrotra.live.android.core.presentation.recyclerview.SelectItemHandler SelectItemHandler) {
        this.mSelectItemHandler = SelectItemHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectItemHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock in one step. A setter that runs during the
        // rest of this pass then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        java.lang.String itemName = null;
        java.lang.String itemCashback = null;
        java.lang.String itemPrice = null;
        android.graphics.drawable.Drawable holderBinding = null;
        java.lang.String itemSavings = null;
        boolean isOneTimePayment = false;
        com.telrotra.live.android.core.domain.entity.payment.Product item = mItem;
        com.telrotra.live.android.core.domain.entity.payment.Period itemPeriod = null;
        android.graphics.drawable.Drawable imgSelectorBinding = null;
        java.lang.String stringFormatPriceTxtCashz = null;
        java.lang.String stringFormatTxtSaveItemSa = null;
        boolean booleanForSavingsSavings = false;
        boolean oneTimePayment = false;
        com.telrotra.live.android.core.presentation.recyclerview.SelectItemHandler selectItemHandler = mSelectItemHandler;

        // Mask 0x9 is the isSelected bit plus the full-refresh bit. For example, isSelected true
        // picks bg_red_border for holder and ic_sub_checkmark for imgSelector, and false picks
        // bg_white_border and bg_sub_checkmark_blank. Each drawable is loaded with the context of
        // the view it is set on.
        if ((dirtyFlags & 0x9L) != 0) {
            if(isSelected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }


                // read isSelected ? @drawable/bg_red_border : @drawable/bg_white_border
                holderBinding = androidx.appcompat.content.res.AppCompatResources.getDrawable(holder.getContext(), isSelected ? R.drawable.bg_red_border : R.drawable.bg_white_border);
                // read isSelected ? @drawable/ic_sub_checkmark : @drawable/bg_sub_checkmark_blank
                imgSelectorBinding = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgSelector.getContext(), isSelected ? R.drawable.ic_sub_checkmark : R.drawable.bg_sub_checkmark_blank);
        }
        // Mask 0xa is the item bit plus the full-refresh bit. With a null item the getters are
        // skipped, yet both format strings are still built, with a null argument.
        if ((dirtyFlags & 0xaL) != 0) {



                if (item != null) {
                    // read item.cashback
                    itemCashback = item.getCashback();
                    // read item.savings
                    itemSavings = item.getSavings();
                    // read item.isOneTimePayment()
                    oneTimePayment = item.isOneTimePayment();
                    // read item.period
                    itemPeriod = item.getPeriod();
                    // read item.name
                    itemName = item.getName();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read @string/cashback_amount with item.cashback
                stringFormatPriceTxtCashz = txtCashback.getResources().getString(R.string.cashback_amount, itemCashback);
                // read @string/save_percent with item.savings
                stringFormatTxtSaveItemSa = txtSave.getResources().getString(R.string.save_percent, itemSavings);

            // This is true only when the product has a savings value; a null item gives false.
            booleanForSavingsSavings = !(itemSavings == null);


                // read !item.isOneTimePayment()
                isOneTimePayment = !oneTimePayment;
        }

                // Views are written only after all values are computed, each group behind the mask
                // that produced its values. For example, a pass caused only by setItem (flags 0x2)
                // skips both drawables.
                if ((dirtyFlags & 0x9L) != 0) {
                        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.holder, holderBinding);
                        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgSelector, imgSelectorBinding);
                }
                // The click listener depends on no variable, so it is attached only on full
                // refreshes, such as the first pass after the constructor.
                if ((dirtyFlags & 0x8L) != 0) {
                        this.mboundView0.setOnClickListener(mCallback2);
                }
                if ((dirtyFlags & 0xaL) != 0) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCashback, stringFormatPriceTxtCashz);
                        com.telrotra.live.android.core.presentation.binding.ProductsBindingAdapterKt.bindCashbackDescription(this.txtCashbackDesc, itemPeriod);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, itemName);
                        // Receives the negation of item.isOneTimePayment(). It is true for a
                        // product that is not a one-time payment, and also true when item is null,
                        // because oneTimePayment keeps its default of false.
                        com.telrotra.live.android.core.presentation.binding.ProductsBindingAdapterKt.bindPerMonthVisibility(this.txtPerMonth, isOneTimePayment);
                        com.telrotra.live.android.core.presentation.binding.ProductsBindingAdapterKt.bindPerText(this.txtPerMonth, itemPeriod);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, itemPrice);
                        com.telrotra.live.android.core.presentation.binding.ProductsBindingAdapterKt.bindVisibility(this.txtSave, booleanForSavingsSavings);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSave, stringFormatTxtSaveItemSa);
                }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // receiver.onItemSelect
        boolean receiverReceiverOnItemSelect = false;
        // receiver
        com.telrotra.live.android.core.presentation.recyclerview.SelectItemHandler receiver = mSelectItemHandler;

        // sourceId is not checked because this layout registers a single callback, with id 1. The
        // handler is copied to a local before the null check, so the call uses the value that was
        // checked. With no handler, the tap does nothing.
        receiverReceiverOnItemSelect = (receiver) != (null);
        if (receiverReceiverOnItemSelect) {

                receiver.onItemSelect();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): item
        flag 2 (0x4L): selectItemHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
