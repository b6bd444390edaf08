/*
 * Runnable holding one DrugModel that passes it to PtrDrugListFragment.markDotsSeen when run; the
 * model is fixed at construction.
 */
package com.zensalio.drug.ui.drug_library;

import com.zensalio.api.model.DrugModel;

final class DrugModelRunnable implements Runnable
{
    private final DrugModel model;

    private DrugModelRunnable(final DrugModel drugModel)
    {
        this.model = drugModel;
    }

    public static Runnable of(final DrugModel drugModel)
    {
        return new DrugModelRunnable(drugModel);
    }

    public void run()
    {
        PtrDrugListFragment.markDotsSeen(this.model);
    }
}
