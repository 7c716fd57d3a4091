package app.settings.di;

import a0.b.b.i.g;

import com.dallaren.creatorphotowatch.data.model.SettingModel;

import app.faceadd.SettingViewModel;

import w.s.a.p;
import w.s.b.h;
import w.s.b.i;

public final class SettingModelDefinition extends i implements p {
	public static final SettingModelDefinition INSTANCE = new SettingModelDefinition();
	
	public SettingModelDefinition() {
		super(2);
	}

	
	/**
	 * Builds a new SettingViewModel from the first parameter, which must be a SettingModel. No
	 * parameter raises g with index 0 in its message. A wrong type raises ClassCastException.
	 */
	@Override public Object f(Object receiver, Object params) {
		try {
			a0.b.b.p.a scope = (a0.b.b.p.a) receiver;
			a0.b.b.m.a parameters = (a0.b.b.m.a) params;

			if (scope == null) {
				h.f("$receiver");
				throw null;
			}
			
			if (parameters == null) {
				h.f("<name for destructuring parameter 0>");
				throw null;
			}
			
			Object[] values = parameters.a;
			if (values.length > 0) {
				SettingModel model = (SettingModel) values[0];
				return new SettingViewModel(model);
			} else {
				StringBuilder message = new StringBuilder();
				message.append("Can't get parameter value #");
				message.append(0);
				message.append(" from ");
				message.append(parameters);
				throw new g(message.toString());
			}
		} catch (Throwable thrown) {
			// Every failure passes through rethrow, so checked exceptions leave f unchanged and
			// unwrapped.
			throw rethrow(thrown);
		}
	}

	// throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
