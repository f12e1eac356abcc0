package mivilor;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.di2.CommonUtilsKt;
import kotlin.jvm.functions.Function0;

/**
 * The social hub view's lazily built parts, chosen by kind: 0 the horizontal filter row that the
 * ABC bar shows, 1 the video screen's binding.
 */
public final class ViewInitializer implements Function0<Object> {
    public final MiviLorView view;
    public final int kind;

    public ViewInitializer(MiviLorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            RecyclerView filters = new RecyclerView(view.context);
            filters.setLayoutManager(new LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false));
            return filters;
        }
        return DataBindingUtil.inflate(CommonUtilsKt.getLayoutInflater(view.context), R.layout.mocha_social_hub_video,
                null, false, view.dependencies.filtersAdapterBindingComponent);
    }
}
