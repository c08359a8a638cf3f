package app.dialog;

import app.cart.ContextHolder;
import app.cart.QrStyleConfigurator;
import app.options.OptionsConfig;
import kotlin.jvm.functions.Function0;

/** Builds the loyalty QR code's drawing options once, styled by QrStyleConfigurator's full pass. */
public final class SettingsFactory implements Function0<OptionsConfig> {
    public final ContextHolder holder;
    public final int kind;

    public SettingsFactory(ContextHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public OptionsConfig invoke() {
        OptionsConfig options = new OptionsConfig();
        new QrStyleConfigurator(holder, 3).invoke(new j6.d_2(options));
        return options;
    }
}
