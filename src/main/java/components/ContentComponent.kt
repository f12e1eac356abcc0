package components

import com.qualeren.sdk.content.MochaContentSdk
import com.qualeren.sdk.internal.framework.data.ChangeSubject
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The content component: one content SDK over the framework's content-change stream. */
class ContentComponent(contentRepository: ChangeSubject, @Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField
    val contentSdkProvider: Provider<MochaContentSdk> = DoubleCheck.provider(Provider { MochaContentSdk(contentRepository) })
    @JvmField
    val content: Provider<MochaContentSdk> = contentSdkProvider
}
