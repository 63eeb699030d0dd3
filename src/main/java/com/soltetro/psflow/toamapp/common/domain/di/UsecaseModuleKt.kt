package com.soltetro.psflow.toamapp.common.domain.di

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

/**
 * Each binding is a singleton, so Kodein builds it on first retrieval and reuses that instance for
 * the container's life. A type bound twice fails unless overriding is allowed.
 */
val usecaseModule = DI.Module("usecaseModule") {
    bind<Usecase1>() with singleton { Usecase1() }
    bind<Usecase2>() with singleton { Usecase2() }
    bind<Usecase3>() with singleton { Usecase3() }
    bind<Usecase4>() with singleton { Usecase4() }
    bind<Usecase5>() with singleton { Usecase5() }
    bind<Usecase6>() with singleton { Usecase6() }
    bind<Usecase7>() with singleton { Usecase7() }
    bind<Usecase8>() with singleton { Usecase8() }
    bind<Usecase9>() with singleton { Usecase9() }
    bind<Usecase10>() with singleton { Usecase10() }
    bind<Usecase11>() with singleton { Usecase11() }
    bind<Usecase12>() with singleton { Usecase12() }
    bind<Usecase13>() with singleton { Usecase13() }
    bind<Usecase14>() with singleton { Usecase14() }
    bind<Usecase15>() with singleton { Usecase15() }
}
