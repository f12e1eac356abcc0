/*
 * Turns one captured value plus an integer kind into many unrelated callbacks; invoke casts its
 * argument and the captured value to the types that kind expects and runs that branch. The
 * branches cover caching product results, scheduling sync work, registering listeners, editing
 * chat item lists, animating and laying out views, rendering collection and map elements as text,
 * filtering reflected members, and building descriptors and member storage while classes are
 * loaded. The helpers matches, editMessages and mapType each serve several kinds and branch on
 * kind again, so calling them directly follows the same rules. The only state is the two fields
 * set at construction, and a mismatched kind and captured type fails with ClassCastException at
 * the first cast. Any kind without its own branch, such as 2 or 29, falls through to deserializing
 * a class from a key.
 */
package com.qualeren.sdk.shop

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import annotationmapping.AnnotationMapper
import binaryclass.AnnotationLoader
import binaryclass.BinaryClass
import binaryclass.MemberSignature
import binaryclass.MemberStorage
import binaryclass.MemberVisitor
import chatinput.ChatInputState
import chatlist.ChatItem
import chatlist.MessageItem
import com.qualeren.sdk.Product
import com.qualeren.sdk.ProductResults
import com.qualeren.sdk.events.internal.data.ResolverContext
import com.qualeren.sdk.sync.SyncController
import com.qualeren.sdk.sync.SyncJobs
import com.jalbedor.tappatext.presentation.chat.JalbedorTextChatView
import core.PrimitiveArrayKind
import core.PrimitiveKind
import core.Signatures
import deserialization.ClassDataFinder
import deserialization.ClassDeserializer
import deserialization.ClassKey
import deserialization.DeserializedPackageFragment
import deserialization.PackageFragmentFinder
import deserialized.DeserializedClassDescriptor
import deserialized.DeserializedMemberScope
import descriptorimpl.FunctionDescriptorImpl
import descriptorimpl.ValueParameterDescriptorImpl
import descriptorimpl.VariableDescriptorImpl
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.ModuleDescriptor
import descriptors.PackageFragmentProvider
import enhancement.QualifierPresets
import enhancement.SignatureBuilder
import eventbus.EventSource
import eventimpl.ListenerRegistry
import eventlisteners.EventListener
import factories.ClassFactory
import java.lang.reflect.Method
import javamodel.JavaAnnotation
import javamodel.JavaClass
import javamodel.JavaClassifierType
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import lazydescriptors.ClassMemberIndex
import lazydescriptors.LazyClassDescriptor
import lazydescriptors.LazyClassMemberScope
import lazydescriptors.LazyTypeParameterDescriptor
import lazyjava.JavaComponents
import lazyjava.LazyAnnotations
import lazyjava.TypeParameterResolver
import loading.PulseAnimations
import logging.Logger
import mapping.ClassMapping
import messages.ChatMessage
import names.FqName
import names.Name
import names.SpecialNames
import naming.NameFunctions
import nullability.PackageStates
import nullability.SpecialSignatures
import panel.SlidingPanelState
import prototables.TypeTable
import reflectjava.ClassSignatures
import reflectjava.ReflectJavaClass
import reflectjava.ReflectJavaClassifierType
import reflectjava.ReflectJavaMethod
import reflectjava.ReflectJavaTypeParameter
import reflectjava.ReflectJavaValueParameter
import reflectkotlin.AnnotationSource
import reflectkotlin.ReflectKotlinClass
import resolve.DescriptorNames
import smallsets.SmallSet
import support.ResolverFunctions
import typerefinement.TypeRefiner
import types.KotlinType
import unit.Density
import unit.IntOffset
import util.DescriptorFunctions

/**
 * One function object that carries several small callbacks; [kind] picks the one that runs.
 */
@Suppress("UNCHECKED_CAST")
class ShopSwitchFunction(@JvmField val captured: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 13 accepts a descriptor only when getKind() is 1 and its containing class's fully
     * qualified name is a key of ClassMapping.mappedFqNames. Every other kind, used by 16, ignores
     * the descriptor and checks whether the captured function's signature is a key of
     * SpecialSignatures.signatureMap, so it gives the same answer for every argument.
     */
    fun matches(descriptor: CallableMemberDescriptor): Boolean = when (kind) {
        13 -> {
            if (descriptor.getKind() == 1) {
                // The cast assumes that a kind-1 descriptor is always declared inside a class; any
                // other container throws ClassCastException here.
                val classDescriptor = descriptor.containingDeclaration() as ClassDescriptor
                ClassMapping.mappedFqNames.containsKey(DescriptorNames.fqNameOf(classDescriptor))
            } else false
        }
        else -> SpecialSignatures.signatureMap.containsKey(
            DescriptorFunctions.signatureOf(captured as FunctionDescriptorImpl)
        )
    }

    /**
     * Kind 4 mutates the given list and returns that same list, while every other kind, used by 5,
     * leaves the input untouched and returns a new list of the same length.
     */
    fun editMessages(list: MutableList<Any?>): List<Any?> = when (kind) {
        4 -> {
            list.apply {
                // Only the first element equal to the captured item is removed; if it is absent
                // the list comes back unchanged.
                remove(captured as MessageItem)
            }
        }
        else -> {
            val newMessage = captured as ChatMessage
            list.map { element ->
                val oldItem = element as ChatItem
                // Every MessageItem whose message id matches is replaced, not only the first,
                // while all other items are carried over as the same objects.
                if (oldItem is MessageItem && oldItem.message.id == newMessage.id) {
                    // The rebuilt item keeps the old item id, layout type and highlight flag, so
                    // only the message content changes.
                    MessageItem(oldItem.itemId, oldItem.layoutType, newMessage, oldItem.highlighted)
                } else oldItem
            }
        }
    }

    /**
     * Kind 14 asks the module's built-ins for the array type of the captured array kind's element
     * kind, and kind 26 for the captured primitive kind's type; any other kind, used by 27,
     * returns the captured type whatever module is passed.
     */
    fun mapType(module: ModuleDescriptor): KotlinType = when (kind) {
        14 -> module.builtIns().primitiveArrayType((captured as PrimitiveArrayKind).elementKind())
        26 -> module.builtIns().primitiveType(captured as PrimitiveKind)
        else -> captured as KotlinType
    }

    /**
     * Each branch casts its argument before doing any work, so a wrong argument type fails before
     * side effects; kind 11 is the one branch that accepts any argument, including null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val response = p1 as ProductQueryResponse
                // A null data list yields empty results rather than failing, and every entry must
                // be a Product or the cast throws.
                val products = response.data?.map { searchResult ->
                    searchResult as Product
                } ?: emptyList()

                val results = ProductResults(products)
                val sdk = captured as MochaShopSdk
                // The same results object is stored on the captured object and then handed to
                // _recommendationsLiveData.
                sdk.cachedResults = results
                sdk._recommendationsLiveData.h(results)
                // Products are joined with their own toString and commas; with no products the
                // message is just "Results: ".
                Logger.instance.log(
                    "Results: " + results.products.joinToString(",")
                )
                Unit
            }
            1 -> {
                // The string is only type-checked; its content plays no part in the scheduling
                // call.
                p1 as String
                SyncJobs.schedule((captured as SyncController).worker, true, 2)
                Unit
            }
            3 -> {
                // The source must also be a ListenerRegistry, since the listener is appended
                // straight to that registry's listeners collection.
                val source = p1 as EventSource
                val listener = captured as EventListener
                (source as ListenerRegistry).listeners.add(listener)
                Unit
            }
            // Kinds 4 and 5 share editMessages, which picks removal or replacement by kind.
            4 -> editMessages(p1 as MutableList<Any?>)
            5 -> editMessages(p1 as MutableList<Any?>)
            6 -> {
                val view = p1 as View
                // The branch returns whatever handleClick returns for the clicked view.
                val chatView = captured as JalbedorTextChatView
                chatView.handleClick(view)
            }
            7 -> {
                val target = p1 as View
                // The alpha runs from 1 to 0.5 and back without end: a repeat count of -1 is
                // ValueAnimator.INFINITE, REVERSE plays each repeat backwards, and each half cycle
                // lasts 800 ms.
                val alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0.5f)
                alpha.run {
                    repeatCount = -1
                    repeatMode = ValueAnimator.REVERSE
                    duration = 800
                }
                // The started animator is added to the captured animators list, so it stays
                // reachable from there after this call returns.
                alpha.start()
                (captured as PulseAnimations).animators.add(alpha)
                Unit
            }
            8 -> {
                val constraintSet = p1 as ConstraintSet
                constraintSet.c((captured as View).id, ConstraintSet.END)
                Unit
            }
            9 -> {
                // The changed text itself is not read; only the fact that it changed is passed on
                // as Unit.
                p1 as CharSequence
                (captured as ChatInputState).textChanged.h(Unit)
                Unit
            }
            10 -> {
                // The density argument is unused; the captured panel's offset is rounded with
                // roundToInt, so 2.5 becomes 3, -2.5 becomes -2, and NaN throws
                // IllegalArgumentException.
                p1 as Density
                IntOffset(
                    kotlin.jvm.internal.k_2.a(0, (captured as SlidingPanelState).offset.g().roundToInt())
                )
            }
            // Checking identity against the captured collection stops a collection that contains
            // itself from recursing without end in toString; a null element renders as "null".
            11 -> if (p1 === (captured as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            12 -> {
                // Key and value are checked separately, so an entry with key "a" whose value is
                // the captured map renders as "a=(this Map)".
                val entry = p1 as Map.Entry<*, *>
                val map = captured as AbstractMap<*, *>
                val builder = StringBuilder()

                builder.run {
                    append(if (entry.key === map) "(this Map)" else entry.key.toString())
                    append('=')
                    append(if (entry.value === map) "(this Map)" else entry.value.toString())
                }
                builder.toString()
            }
            13 -> matches(p1 as CallableMemberDescriptor)
            14 -> mapType(p1 as ModuleDescriptor)
            15 -> {
                val method = p1 as Method
                // Synthetic methods and an enum's own values() and valueOf(String) are left out
                when {
                    method.isSynthetic -> false
                    // For a class that is not an enum, every non-synthetic method is kept.
                    !(captured as ReflectJavaClass).klass.isEnum -> true
                    // Only the no-argument values() is dropped; a method named values that takes
                    // parameters is kept.
                    method.name == "values" -> method.parameterTypes.isNotEmpty()
                    // valueOf is dropped only when it takes exactly one String parameter; other
                    // valueOf overloads are kept.
                    method.name == "valueOf" && method.parameterTypes.contentEquals(arrayOf<Class<*>>(String::class.java)) -> false
                    else -> true
                }
            }
            16 -> matches(p1 as CallableMemberDescriptor)
            17 -> {
                val fqName = p1 as FqName
                val values = (captured as PackageStates).values
                // Value of the entry for this package or its parent whose name is closest to the given one
                val matching = values.filterKeys { packageName ->
                    packageName == fqName || packageName == (if (fqName.isRoot()) null else fqName.parent())
                }.takeIf { it.isNotEmpty() }
                // The entry with the shortest NameFunctions.tail string wins and ties go to the
                // first in iteration order; the result is null when no key matches or the stored
                // value is null.
                matching?.minByOrNull { NameFunctions.tail(it.key as FqName, fqName).asString().length }?.value
            }
            18 -> {
                val annotation = p1 as JavaAnnotation
                val annotations = captured as LazyAnnotations
                // The captured annotations object supplies both the context and the frozen flag
                // for every annotation it maps.
                AnnotationMapper.mapAnnotation(annotations.context, annotation, annotations.frozen)
            }
            19 -> {
                val typeParameter = p1 as ReflectJavaTypeParameter
                val resolver = captured as TypeParameterResolver
                // A type parameter missing from the resolver's index map yields null instead of a
                // descriptor.
                val index = resolver.indices[typeParameter] as Int?
                if (index != null) {
                    val base = resolver.context
                    // The child context keeps the base components and qualifiers but swaps in this
                    // resolver, so type parameters met inside the owner resolve through it.
                    val childContext = ResolverContext(
                        base.components as JavaComponents,
                        resolver,
                        base.qualifiers as Lazy<*>
                    )
                    val owner = resolver.owner
                    // The stored index is shifted by the resolver's offset: with an offset of 2,
                    // the parameter stored at index 0 gets index 2.
                    LazyTypeParameterDescriptor(
                        ResolverFunctions.withAnnotations(childContext, owner.getAnnotations()),
                        typeParameter,
                        resolver.indexOffset + index,
                        owner
                    )
                } else null
            }
            20 -> {
                val method = p1 as ReflectJavaMethod
                // Methods rejected by the index's own filter are dropped before the Object-method
                // check runs.
                if ((captured as ClassMemberIndex).methodFilter.invoke(method) as Boolean) {
                    val declaringClass = (method.member() as Method).declaringClass
                    // Object's own methods declared again on an interface are left out
                    val isObjectMethod = declaringClass.isInterface && when (method.name().asString()) {
                        "toString" -> method.valueParameters().isEmpty()
                        "hashCode" -> method.valueParameters().isEmpty()
                        "equals" -> {
                            // equals counts when its first parameter's type is the class
                            // java.lang.Object; with no parameters the chain yields null and the
                            // check is false.
                            val parameter = method.valueParameters().firstOrNull() as ReflectJavaValueParameter?
                            val parameterType = parameter?.type as? JavaClassifierType
                            val classifier = (parameterType as ReflectJavaClassifierType?)?.classifier
                            classifier is JavaClass &&
                                (classifier as ReflectJavaClass).fqName().asString() == "java.lang.Object"
                        }
                        else -> false
                    }

                    // The result is true when the method is kept.
                    isObjectMethod.not()
                } else false
            }
            21 -> {
                // The refiner argument is ignored; each call builds a fresh member scope from the
                // captured descriptor, passing whether extraSource is non-null as a flag.
                p1 as TypeRefiner
                val descriptor = captured as LazyClassDescriptor
                LazyClassMemberScope(
                    descriptor.context,
                    descriptor,
                    descriptor.jClass,
                    descriptor.extraSource != null,
                    descriptor.mainScope
                )
            }
            22 -> {
                // The concatenation gives "java/util/Spliterator", registered as a return type
                // with two qualifier entries that are both notPlatform.
                val receiver = p1 as SignatureBuilder
                "java/util/".plus("Spliterator").let { className ->
                    receiver.returns(
                        className,
                        Array(2) { QualifierPresets.notPlatform }
                    )
                }
                Unit
            }
            23 -> {
                val descriptor = p1 as CallableMemberDescriptor
                val parameter = captured as ValueParameterDescriptorImpl
                // The parameter at the same position in the given descriptor supplies the type; a
                // descriptor with fewer parameters throws IndexOutOfBoundsException.
                val valueParameter = descriptor.valueParameters()[parameter.index] as VariableDescriptorImpl
                valueParameter.getType()
            }
            24 -> {
                val kotlinClass = p1 as BinaryClass
                val loader = captured as AnnotationLoader
                // memberAnnotations and propertyConstants go to the visitor, while
                // annotationDefaults is handed only to the MemberStorage at the end.
                val memberAnnotations = HashMap<MemberSignature, Any>()
                val propertyConstants = HashMap<MemberSignature, Any>()
                val annotationDefaults = HashMap<MemberSignature, Any>()
                val visitor = MemberVisitor(
                    loader,
                    memberAnnotations,
                    propertyConstants
                )
                val klass = (kotlinClass as ReflectKotlinClass).klass
                // declaredMethods holds methods declared by this class itself, private ones
                // included, without inherited ones.
                val declaredMethods = klass.declaredMethods
                for (method in declaredMethods) {
                    val name = Name.identifier(method.name)
                    // The descriptor is built in JVM descriptor shape, with parameter descriptors
                    // in declaration order between parentheses followed by the return type's
                    // descriptor.
                    val desc = buildString {
                        append("(")
                        for (parameterType in method.parameterTypes) {
                            append(ClassSignatures.descriptor(parameterType))
                        }
                        append(")")
                        append(ClassSignatures.descriptor(method.returnType))
                    }
                    val methodVisitor = visitor.visitMethod(name, desc)
                    val declaredAnnotations = method.declaredAnnotations
                    for (annotation in declaredAnnotations) {
                        val annotationClass = annotation.annotationClass.java
                        val classId = ClassSignatures.classId(annotationClass)
                        val source = AnnotationSource(annotation)
                        val argumentVisitor =
                            methodVisitor.owner.loader.loadAnnotation(classId, source, methodVisitor.annotations)
                        if (argumentVisitor != null) {
                            ResolverFunctions.processAnnotation(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    for ((i, parameterAnnotationList) in
                    parameterAnnotations.withIndex()) {
                        for (annotation in parameterAnnotationList) {
                            val annotationClass = annotation.annotationClass.java
                            val argumentVisitor = methodVisitor.visitParameterAnnotation(
                                i,
                                ClassSignatures.classId(annotationClass),
                                AnnotationSource(annotation)
                            )
                            if (argumentVisitor != null) {
                                ResolverFunctions.processAnnotation(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    // Each method visitor is closed only after all its method and parameter
                    // annotations have been visited, and before the next method starts.
                    methodVisitor.visitEnd()
                }
                val declaredConstructors = klass.declaredConstructors
                for (constructor in declaredConstructors) {
                    // Constructors are visited under the special constructor name with a
                    // descriptor ending in "V", the void return.
                    val methodVisitor = visitor.visitMethod(
                        SpecialNames.constructorName,
                        buildString {
                            append("(")
                            for (parameterType in constructor.parameterTypes) {
                                append(ClassSignatures.descriptor(parameterType))
                            }
                            append(")V")
                        }
                    )
                    for (annotation in constructor.declaredAnnotations) {
                        val annotationClass = annotation.annotationClass.java
                        val classId = ClassSignatures.classId(annotationClass)
                        val source = AnnotationSource(annotation)
                        val argumentVisitor =
                            methodVisitor.owner.loader.loadAnnotation(classId, source, methodVisitor.annotations)
                        if (argumentVisitor != null) {
                            ResolverFunctions.processAnnotation(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    if (parameterAnnotations.isNotEmpty()) {
                        // Annotations may be missing for leading synthetic parameters
                        val offset = constructor.parameterTypes.size - parameterAnnotations.size
                        for ((i, parameterAnnotationList) in
                        parameterAnnotations.withIndex()) {
                            for (annotation in parameterAnnotationList) {
                                val annotationClass = annotation.annotationClass.java
                                val argumentVisitor = methodVisitor.visitParameterAnnotation(
                                    i + offset,
                                    ClassSignatures.classId(annotationClass),
                                    AnnotationSource(annotation)
                                )
                                if (argumentVisitor != null) {
                                    ResolverFunctions.processAnnotation(argumentVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    // As with methods, the constructor visitor is closed once its annotations have
                    // been visited.
                    methodVisitor.visitEnd()
                }
                val declaredFields = klass.declaredFields
                for (field in declaredFields) {
                    val name = Name.identifier(field.name)
                    val desc = ClassSignatures.descriptor(field.type)
                    val signature = Signatures.fieldSignature(name.asString(), desc)
                    // Field annotations go into a local list through the shared loader rather than
                    // through a method visitor, and fields get no visitEnd call.
                    val annotations = ArrayList<Any>()
                    val declaredAnnotations = field.declaredAnnotations
                    for (annotation in declaredAnnotations) {
                        val annotationClass = annotation.annotationClass.java
                        val classId = ClassSignatures.classId(annotationClass)
                        val source = AnnotationSource(annotation)
                        val argumentVisitor = visitor.loader.loadAnnotation(classId, source, annotations)
                        if (argumentVisitor != null) {
                            ResolverFunctions.processAnnotation(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    // A field gets an entry under its field signature only when at least one
                    // annotation landed in its list.
                    if (annotations.isNotEmpty()) {
                        visitor.memberAnnotations.put(signature, annotations)
                    }
                }
                MemberStorage(memberAnnotations, propertyConstants, annotationDefaults)
            }
            25 -> {
                val set = captured as SmallSet<Any>
                // A null argument throws NullPointerException at the non-null assertion.
                set.add(p1!!)
                Unit
            }
            26 -> mapType(p1 as ModuleDescriptor)
            27 -> mapType(p1 as ModuleDescriptor)
            28 -> {
                val fqName = p1 as FqName
                val finder = captured as PackageFragmentFinder
                val fragment = finder.findPackage(fqName)
                if (fragment != null) {
                    // A found fragment is initialized with the finder's components before it is
                    // returned; a missing package yields null.
                    fragment.initialize(finder.components)
                    fragment
                } else {
                    null
                }
            }
            else -> {
                val key = p1 as ClassKey
                val deserializer = captured as ClassDeserializer
                val components = deserializer.components
                // Registered factories get the first chance to provide the class
                for (factory in components.classFactories as Iterable<*>) {
                    val created = (factory as ClassFactory).createClass(key.classId)
                    if (created != null) {
                        // The first factory to return a class wins, skipping both the blocked-id
                        // check and the class data lookup.
                        return created
                    }
                }
                val classId = key.classId
                // Blocked class ids are refused only after every factory has declined them.
                if (ClassDeserializer.blockedClassIds.contains(classId)) {
                    return null
                }
                // Class data carried by the key is used first, then the finder; with neither the
                // result is null.
                val classData = key.classData
                    ?: (components.classDataFinder as ClassDataFinder).findClassData(classId)
                    ?: return null
                val nameResolver = classData.nameResolver
                val classProto = classData.classProto
                val metadataVersion = classData.metadataVersion
                val sourceElement = classData.sourceElement
                val outerClassId = classId.outerClassId()
                // A class with no outer class needs a package fragment, and a nested class reuses
                // its outer class's context.
                val context = if (outerClassId == null) {
                    val fragment = DescriptorFunctions.packageFragments(
                        components.packageFragmentProvider as PackageFragmentProvider,
                        classId.packageFqName()
                    ).firstOrNull {
                        // A fragment qualifies if it is not deserialized or its member scope lists
                        // this class's short name; if none qualifies the result is null.
                        it !is DeserializedPackageFragment ||
                            (it.memberScope() as DeserializedMemberScope).classNames().contains(classId.shortClassName())
                    } ?: return null
                    // The context for a top-level class is built from this class's own type table,
                    // version requirement table and metadata version.
                    deserializer.components.createContext(
                        fragment,
                        nameResolver,
                        TypeTable(classProto.typeTable),
                        Signatures.versionRequirements(classProto.versionRequirementTable),
                        metadataVersion,
                        null
                    )
                } else {
                    // The outer class is deserialized first through the same deserializer, so each
                    // enclosing level is resolved in turn, and it must be a
                    // DeserializedClassDescriptor.
                    val outerClass = deserializer.deserializeClass(outerClassId, null) as? DeserializedClassDescriptor
                        ?: return null
                    // The outer class must list this short name among its nested classes, or the
                    // lookup yields null.
                    if (!outerClass.memberScope().classNames().contains(classId.shortClassName())) {
                        return null
                    }
                    outerClass.context
                }
                // The descriptor combines the chosen context with this class's own proto, name
                // resolver, metadata version and source element.
                DeserializedClassDescriptor(context, classProto, nameResolver, metadataVersion, sourceElement)
            }
        }
    }
}
