/*
 * Click listener for one row of the car list. It carries the adapter, the car, the row position
 * and a type code. Type 0 opens an EditCarDialog filled with the presenter's colour and maker
 * lists and the chosen car; any other type opens a DeleteCarDialog. In both cases the dialog gets
 * an ElvetroCarHolder built from the fragment, car and position, is stored on the ElvetroFragment
 * reached through the adapter's listener, and is shown with that fragment's child fragment
 * manager.
 */
package app.elvetro.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.elvetro.dialog.DeleteCarDialog;

import app.elvetro.ElvetroCarHolder;
import app.elvetro.ElvetroBaseCallback;
import app.elvetro.ElvetroHolder;

import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.elvetro.adapter.CarListAdapter;
import com.ixravel.elvetro.dialog.EditCarDialog;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ElvetroCarClickListener implements View.OnClickListener {
    public final int position;
    public final CarListAdapter adapter;
    public final CustomerCar car;
    public final int type;

    /**
     * The argument order differs from the field order: n is the position and n2 is the type.
     */
    public ElvetroCarClickListener(CarListAdapter carListAdapter, CustomerCar customerCar, int n, int n2) {
        this.type = n2;
        this.adapter = carListAdapter;
        this.car = customerCar;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        int n = this.type;
        int n2 = this.position;
        CustomerCar customerCar = this.car;
        CarListAdapter carListAdapter = this.adapter;
        switch (n) {
            case 0: {
                // The adapter's listener must be an ElvetroFragment, or this cast throws
                // ClassCastException.
                ElvetroFragment elvetroFragment = (ElvetroFragment) carListAdapter.listener;
                // getClass() dereferences the fragment, so a null listener fails here.
                elvetroFragment.getClass();
                Intrinsics.checkNotNullParameter(customerCar, "maker");
                ElvetroBaseCallback presenter = elvetroFragment.presenter;
                // An unset presenter throws UninitializedPropertyAccessException naming presenter;
                // that call always throws, so the throw null after it is not reached.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // The presenter must be an ElvetroHolder so that its colors and makers lists can
                // be read.
                ElvetroHolder presenterImpl = (ElvetroHolder) presenter;
                List list = presenterImpl.colors;
                List list2 = presenterImpl.makers;
                // The holder receives the fragment, the car and the row position, the same three
                // values the delete branch passes below.
                ElvetroCarHolder editCarCallback = new ElvetroCarHolder(elvetroFragment, customerCar, n2);
                EditCarDialog editCarDialog = new EditCarDialog();
                editCarDialog.carEditor = editCarCallback;
                editCarDialog.colorOptions = list;
                editCarDialog.makerOptions = list2;
                editCarDialog.car = customerCar;
                // Stored on the fragment before showing; the null check below reads this field
                // back straight after it was assigned.
                elvetroFragment.editCarDialog = editCarDialog;
                editCarDialog.setCancelable(true);
                DialogFragment dialogFragment = elvetroFragment.editCarDialog;
                if (dialogFragment != null) {
                    // The tag is the class's toString(), which gives "class
                    // com.ixravel.elvetro.dialog.EditCarDialog".
                    dialogFragment.show(elvetroFragment.getChildFragmentManager(), EditCarDialog.class.toString());
                    return;
                }
                return;
            }
            default: {
                ElvetroFragment elvetroFragment = (ElvetroFragment) carListAdapter.listener;
                elvetroFragment.getClass();
                Intrinsics.checkNotNullParameter(customerCar, "maker");
                ElvetroCarHolder editCarCallback = new ElvetroCarHolder(elvetroFragment, customerCar, n2);
                DeleteCarDialog deleteCarDialog = new DeleteCarDialog();
                deleteCarDialog.host = editCarCallback;
                // The delete dialog goes into the fragment's colorListDialog field, the same field
                // that the null check reads next.
                elvetroFragment.colorListDialog = deleteCarDialog;
                deleteCarDialog.setCancelable(true);
                DialogFragment dialogFragment = elvetroFragment.colorListDialog;
                if (dialogFragment == null) {
                    return;
                }
                dialogFragment.show(elvetroFragment.getChildFragmentManager(),
                        DeleteCarDialog.class.toString());
            }
        }
    }
}
