/*
 * Holds the views of an environment form (a submit button, a name field, a suffixed field and a
 * clear icon) and the view model bound to them; a concrete subclass supplies setEnvironment and
 * does the binding itself.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.EditTextWithSuffix;
import com.zennetec.mobilesky.ui.environments.AddEnvironmentViewModel;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class EnvironmentFormBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final EditTextWithSuffix suffixEditText;
    @NonNull
    public final ImageView clearIcon;
    // variables
    @Bindable
    protected AddEnvironmentViewModel mEnvironment;

    protected EnvironmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , ConstraintLayout nameContainer
        , EditText nameEditText
        , EditTextWithSuffix suffixEditText
        , ImageView suffixIcon
        , TextView submitButtonText
        , ImageView clearIcon
        , TextView nameTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameEditText = nameEditText;
        this.suffixEditText = suffixEditText;
        this.clearIcon = clearIcon;
    }
    /**
     * Abstract, so storing the model and scheduling a rebind are left to the subclass; the getter
     * below only reads what that subclass stored.
     */
    public abstract void setEnvironment(@Nullable AddEnvironmentViewModel Environment);

  @Nullable
  public AddEnvironmentViewModel getEnvironment() {
    // Returns null until a subclass assigns the field, as no code here writes it.
    return mEnvironment;
  }
}
