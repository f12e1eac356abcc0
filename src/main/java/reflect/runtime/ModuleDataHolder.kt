package reflect.runtime

import com.qualeren.sdk.emoji.data.ServiceFactoryLambda
import org.jetbrains.kotlin.descriptors.runtime.components.RuntimeModuleData

/** Holds the module data of a container. */
abstract class ModuleDataHolder(container: ModuleContainer) {
    /**
     * The value comes from ServiceFactoryLambda with this container, through the lazyValue
     * delegate.
     */
    val moduleData: RuntimeModuleData by lazyValue(ServiceFactoryLambda(container, 21))
}
