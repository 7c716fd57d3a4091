package app.settings.di;

import org.koin.core.error.NoParameterFoundException;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.dallaren.creatorphotowatch.data.model.SettingModel;

import app.faceadd.SettingViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingModelDefinition extends Lambda implements Function2 {
	public static final SettingModelDefinition INSTANCE = new SettingModelDefinition();
	
	public SettingModelDefinition() {
		super(2);
	}

	
	/**
	 * Builds a new SettingViewModel from the first parameter, which must be a SettingModel. No
	 * parameter raises NoParameterFoundException with index 0 in its message. A wrong type raises ClassCastException.
	 */
	@Override public Object invoke(Object receiver, Object params) {
		try {
			Scope scope = (Scope) receiver;
			DefinitionParameters parameters = (DefinitionParameters) params;

			if (scope == null) {
				Intrinsics.checkNotNullParameter(scope, "$receiver");
				throw null;
			}
			
			if (parameters == null) {
				Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
				throw null;
			}
			
			List<Object> values = parameters.getValues();
			if (values.size() > 0) {
				SettingModel model = (SettingModel) values.get(0);
				return new SettingViewModel(model);
			} else {
				StringBuilder message = new StringBuilder();
				message.append("Can't get parameter value #");
				message.append(0);
				message.append(" from ");
				message.append(parameters);
				throw new NoParameterFoundException(message.toString());
			}
		} catch (Throwable thrown) {
			// Every failure passes through rethrow, so checked exceptions leave invoke unchanged and
			// unwrapped.
			throw rethrow(thrown);
		}
	}

	// throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
