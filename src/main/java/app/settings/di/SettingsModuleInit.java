/*
 * Fills a Koin module with a single definition. It wraps SettingModelDefinition in a factory
 * BeanDefinition for SettingViewModel in the module's root scope, marks that definition as a view
 * model and adds it to the module's definitions. SettingsModuleKt runs it once when the module is
 * built.
 */
package app.settings.di;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

import app.faceadd.SettingViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsModuleInit extends Lambda implements Function1 {
	public static final SettingsModuleInit INSTANCE = new SettingsModuleInit();
	
	public SettingsModuleInit() {
		super(1);
	}
	
	/**
	 * Registers the SettingViewModel definition in the module's root scope. It returns Unit.INSTANCE as its
	 * only result.
	 */
	@Override public Object invoke(Object receiver) {
		Module module = (Module) receiver;
		if (module == null) {
			Intrinsics.checkNotNullParameter(module, "$receiver");
			throw null;
		}

		// This definition builds each SettingViewModel from the first parameter passed when the
		// model is requested.
		SettingModelDefinition definition = SettingModelDefinition.INSTANCE;
		Qualifier rootScope = module.getRootScope();
		// Both option flags are off for this definition.
		Options options = module.makeOptions(false, false);
		List secondaryTypes = CollectionsKt.emptyList();
		// register the view model as a factory definition
		BeanDefinition<SettingViewModel> viewModel = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(SettingViewModel.class), null, definition, Kind.Factory, secondaryTypes, options, new Properties());
		// Marks the definition as a view model, so Koin's Android view-model lookups can find it.
		ModuleExtKt.setIsViewModel(viewModel);
		ModuleKt.addDefinition(module.getDefinitions(), viewModel);

		return Unit.INSTANCE;
	}
	
}
