/*
 * Takes six views of the server settings layout from a subclass but keeps only the URL edit text
 * and one text view; the container, card, group and icon are accepted and dropped. Zero observable
 * fields are registered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ServerSettingsBindingBase extends ViewDataBinding
{
  public final TextInputEditText urlInput;
  public final TextView httpsLabel;

  public ServerSettingsBindingBase(Object bindingComponent, View view, ConstraintLayout serverLayout, MaterialCardView serverCard, Group customUrlGroup, AppCompatImageView serverIcon, TextInputEditText urlInput, TextView httpsLabel)
  {
    super(bindingComponent, view, 0);
    this.urlInput = urlInput;
    this.httpsLabel = httpsLabel;
  }
}
