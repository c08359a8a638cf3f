package app.cart;

import dm.j_2;
import y7.f_2;
import zl.r_2;

public final class Dependencies {
    public final r_2 apiLazy = f_2.z0(SingletonLambda.ONE_ARG);
    public final r_2 repositoryLazy = f_2.z0(SingletonLambda.ZERO_ARG);

    /**
     * The repository value comes from f_2.z0 and is cast to j_2 here.
     */
    public final j_2 getRepository() {
        return (j_2) repositoryLazy.getValue();
    }
}
