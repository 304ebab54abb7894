/*
 * Holds the dependencies of the pay SDK as public final kotlin.Lazy fields on one instance. The
 * constructor stores the Android Context, the console application id and an options map first. It
 * then passes one initializer object per field to com.google.android.gms.internal.appset.j.j and
 * keeps each result. There are two kinds of initializer. Most are built with this locator and an
 * int index, so they can read the three stored inputs and any public field. The rest are static f
 * instances that get no reference to the locator. Callers reach a dependency by reading a field of
 * the shared instance and asking its Lazy for the value.
 */
package ru.rustore.sdk.pay.internal.di;

import android.content.Context;

import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.builders.MapBuilder;

import ru.rustore.sdk.pay.model.ConsoleApplicationId;

/**
 * Service locator that holds the SDK's dependencies, each created lazily on first use.
 */
public abstract class PayServiceLocator {

    /**
     * Assigned before any initializer is created, so every initializer bound to this locator can
     * read it. The value is stored exactly as passed, with no null check.
     */
    public final Context context;

    /**
     * Stored as passed, like the context, and readable by bound initializers for the whole life of
     * the locator, since it is final.
     */
    public final ConsoleApplicationId consoleApplicationId;

    /**
     * Refers to the same MapBuilder object the caller passed in; the assignment makes no copy.
     * Whether its contents can still change depends on what the caller does with that builder
     * afterwards.
     */
    public final Map<String, Object> options;

    /**
     * First of the Lazy fields. The constructor assigns each field below exactly once, in the same
     * order as they are declared here. A new field should go at the matching position in both
     * lists so the declarations keep mapping line for line onto the construction order.
     */
    public final Lazy d_3;

    public final Lazy e;

    public final Lazy f;

    public final Lazy g;

    public final Lazy h;

    public final Lazy i;

    public final Lazy j_2;

    public final Lazy k;

    public final Lazy l;

    public final Lazy m;

    public final Lazy n_2;

    public final Lazy o;

    public final Lazy p;

    public final Lazy q;

    public final Lazy r;

    public final Lazy s;

    public final Lazy t;

    public final Lazy u;

    public final Lazy v_2;

    public final Lazy w;

    public final Lazy x_2;

    public final Lazy y;

    public final Lazy z;

    public final Lazy A;

    public final Lazy B_2;

    public final Lazy C;

    public final Lazy D;

    public final Lazy E;

    public final Lazy F_2;

    public final Lazy G_2;

    public final Lazy H_2;

    public final Lazy I;

    public final Lazy J;

    public final Lazy K_2;

    public final Lazy L;

    public final Lazy M;

    public final Lazy N;

    public final Lazy O_2;

    public final Lazy P_2;

    public final Lazy Q_2;

    public final Lazy R;

    public final Lazy S;

    public final Lazy T_2;

    public final Lazy U;

    public final Lazy V;

    public final Lazy W;

    public final Lazy X;

    public final Lazy Y_2;

    public final Lazy Z;

    public final Lazy a0;

    public final Lazy b0_2;

    public final Lazy c0_2;

    public final Lazy d0;

    public final Lazy e0;

    public final Lazy f0;

    public final Lazy g0;

    public final Lazy h0;

    public final Lazy i0_2;

    public final Lazy j0;

    public final Lazy k0_2;

    public final Lazy l0;

    public final Lazy m0_2;

    public final Lazy n0;

    public final Lazy o0_2;

    public final Lazy p0;

    public final Lazy q0;

    public final Lazy r0_2;

    public final Lazy s0_2;

    public final Lazy t0;

    public final Lazy u0_2;

    public final Lazy v0;

    public final Lazy w0;

    public final Lazy x0;

    public final Lazy y0_2;

    public final Lazy z0;

    public final Lazy A0;

    public final Lazy B0;

    public final Lazy C0;

    public final Lazy D0;

    public final Lazy E0;

    public final Lazy F0;

    public final Lazy G0;

    public final Lazy H0;

    public final Lazy I0;

    public final Lazy J0;

    public final Lazy K0;

    public final Lazy L0;

    public final Lazy M0_2;

    public final Lazy N0;

    public final Lazy O0;

    public final Lazy P0_2;

    public final Lazy Q0;

    public final Lazy R0;

    public final Lazy S0;

    public final Lazy T0_2;

    public final Lazy U0;

    public final Lazy V0;

    public final Lazy W0;

    public final Lazy X0;

    public final Lazy Y0;

    public final Lazy Z0_2;

    public final Lazy a1;

    public final Lazy b1;

    public final Lazy c1_2;

    public final Lazy d1_2;

    public final Lazy e1_2;

    public final Lazy f1_2;

    public final Lazy g1_2;

    public final Lazy h1_2;

    public final Lazy i1_2;

    public final Lazy j1_2;

    public final Lazy k1_2;

    public final Lazy l1;

    public final Lazy m1_2;

    public final Lazy n1_2;

    public final Lazy o1_2;

    public final Lazy p1_2;

    public final Lazy q1_2;

    public final Lazy r1_2;

    public final Lazy s1_2;

    public final Lazy t1_2;

    public final Lazy u1_2;

    public final Lazy v1_2;

    public final Lazy w1_2;

    public final Lazy x1_2;

    public final Lazy y1_2;

    public final Lazy z1_2;

    public final Lazy A1;

    public final Lazy B1;

    public final Lazy C1;

    public final Lazy D1;

    public final Lazy E1;

    public final Lazy F1;

    public final Lazy G1;

    public final Lazy H1;

    public final Lazy I1;

    public final Lazy J1;

    public final Lazy K1;

    public final Lazy L1;

    public final Lazy M1;

    public final Lazy N1;

    public final Lazy O1;

    public final Lazy P1;

    public final Lazy Q1;

    public final Lazy R1;

    public final Lazy S1;

    public final Lazy T1;

    public final Lazy U1;

    public final Lazy V1;

    public final Lazy W1;

    public final Lazy X1;

    public final Lazy Y1;

    public final Lazy Z1;

    public final Lazy a2;

    public final Lazy b2;

    public final Lazy c2;

    public final Lazy d2;

    public final Lazy e2;

    public final Lazy f2;

    public final Lazy g2;

    public final Lazy h2;

    public final Lazy i2;

    public final Lazy j2;

    public final Lazy k2;

    public final Lazy l2;

    public final Lazy m2;

    public final Lazy n2;

    public final Lazy o2;

    public final Lazy p2;

    public final Lazy q2;

    public final Lazy r2;

    public final Lazy s2;

    public final Lazy t2;

    public final Lazy u2;

    public final Lazy v2;

    public final Lazy w2;

    public final Lazy x2;

    public final Lazy y2;

    public final Lazy z2;

    public final Lazy A2;

    public final Lazy B2;

    public final Lazy C2;

    public final Lazy D2;

    public final Lazy E2;

    public final Lazy F2;

    public final Lazy G2;

    public final Lazy H2;

    public final Lazy I2;

    public final Lazy J2;

    public final Lazy K2;

    public final Lazy L2;

    public final Lazy M2;

    public final Lazy N2;

    public final Lazy O2;

    public final Lazy P2;

    public final Lazy Q2;

    public final Lazy R2;

    public final Lazy S2;

    public final Lazy T2;

    public final Lazy U2;

    public final Lazy V2;

    public final Lazy W2;

    public final Lazy X2;

    public final Lazy Y2;

    public final Lazy Z2;

    public final Lazy a3;

    public final Lazy b3;

    public final Lazy c3;

    public final Lazy d3;

    /**
     * Its initializer is the only one built from a named class that takes the locator alone, with
     * no index.
     */
    public final Lazy loggingProvider;

    public final Lazy f3;

    public final Lazy g3;

    public final Lazy h3;

    public final Lazy i3;

    public final Lazy j3;

    /**
     * Last declared field. It is assigned on the last line of the constructor, and nothing else in
     * this class writes it.
     */
    public final Lazy k3;

    /**
     * Bound initializers receive this before construction has finished. If one runs and reads a
     * field of this locator before that field's assignment line, it sees null, because final
     * fields are set here one by one from top to bottom. Moving a line can therefore change what
     * an early-running initializer finds.
     */
    public PayServiceLocator(Context context, ConsoleApplicationId consoleApplicationId, MapBuilder<String, Object> options) {
        // The three inputs come before every initializer, so any initializer created below sees
        // them already set.
        this.context = context;
        this.consoleApplicationId = consoleApplicationId;
        this.options = options;
        // Each initializer is bound to this locator; the index selects the dependency it creates.
        com.google.android.gms.internal.appset.j.j(new I(1, this));
        this.d_3 = com.google.android.gms.internal.appset.j.j(new W(this, 1));
        this.e = com.google.android.gms.internal.appset.j.j(new C0(1, this));
        this.f = com.google.android.gms.internal.appset.j.j(new I(0, this));
        this.g = com.google.android.gms.internal.appset.j.j(new X(0, this));
        this.h = com.google.android.gms.internal.appset.j.j(new z(1, this));
        this.i = com.google.android.gms.internal.appset.j.j(new E0(this, 0));
        this.j_2 = com.google.android.gms.internal.appset.j.j(new L(1, this));
        this.k = com.google.android.gms.internal.appset.j.j(new N(0, this));
        this.l = com.google.android.gms.internal.appset.j.j(new z(0, this));
        this.m = com.google.android.gms.internal.appset.j.j(new G0(1, this));
        this.n_2 = com.google.android.gms.internal.appset.j.j(new v0(1, this));
        this.o = com.google.android.gms.internal.appset.j.j(new f(this, 1));
        this.p = com.google.android.gms.internal.appset.j.j(new G0(0, this));
        // First static initializer. O.f is a static member, so every locator instance passes the
        // same object here. That object is handed no reference to this locator, unlike the bound
        // initializers around it.
        this.q = com.google.android.gms.internal.appset.j.j(O.f);
        this.r = com.google.android.gms.internal.appset.j.j(x.f);
        this.s = com.google.android.gms.internal.appset.j.j(r0.f);
        this.t = com.google.android.gms.internal.appset.j.j(new g0(1, this));
        this.u = com.google.android.gms.internal.appset.j.j(new X(1, this));
        this.v_2 = com.google.android.gms.internal.appset.j.j(new J0(this, 1));
        this.w = com.google.android.gms.internal.appset.j.j(b0.f);
        this.x_2 = com.google.android.gms.internal.appset.j.j(new f0(0, this));
        this.y = com.google.android.gms.internal.appset.j.j(new x0(this, 0));
        this.z = com.google.android.gms.internal.appset.j.j(new a0(this, 0));
        // q is bound three times: index 1 here, 0 for C two lines down, and 2 for E1 much later.
        // Entries built from one class are not grouped together, so search by class and index
        // before editing one.
        this.A = com.google.android.gms.internal.appset.j.j(new q(this, 1));
        this.B_2 = com.google.android.gms.internal.appset.j.j(new W(this, 0));
        this.C = com.google.android.gms.internal.appset.j.j(new q(this, 0));
        this.D = com.google.android.gms.internal.appset.j.j(new I0(this, 0));
        // Many initializer classes share a letter with a field: class c1 here beside field c1_2,
        // and class E with field E. Java reads a bare name before .f as a field whenever a field
        // of that exact name exists. So no field here may take the bare name of a class that is
        // used as Name.f, while a class used only after new may share a field's name.
        this.E = com.google.android.gms.internal.appset.j.j(c1.f);
        this.F_2 = com.google.android.gms.internal.appset.j.j(y0.f);
        this.G_2 = com.google.android.gms.internal.appset.j.j(new L0(this, 1));
        this.H_2 = com.google.android.gms.internal.appset.j.j(new B0(this, 1));
        this.I = com.google.android.gms.internal.appset.j.j(new A(this, 2));
        this.J = com.google.android.gms.internal.appset.j.j(new q0(this, 0));
        this.K_2 = com.google.android.gms.internal.appset.j.j(new C(this, 1));
        this.L = com.google.android.gms.internal.appset.j.j(new a0(this, 1));
        this.M = com.google.android.gms.internal.appset.j.j(new i(this, 2));
        this.N = com.google.android.gms.internal.appset.j.j(new A(this, 0));
        this.O_2 = com.google.android.gms.internal.appset.j.j(new E0(this, 1));
        this.P_2 = com.google.android.gms.internal.appset.j.j(new q0(this, 1));
        this.Q_2 = com.google.android.gms.internal.appset.j.j(new U(0, this));
        this.R = com.google.android.gms.internal.appset.j.j(new d0(this, 0));
        this.S = com.google.android.gms.internal.appset.j.j(new V0(1, this));
        this.T_2 = com.google.android.gms.internal.appset.j.j(new I(2, this));
        this.U = com.google.android.gms.internal.appset.j.j(new O0(this, 0));
        // A run of static initializers starts here and continues through b0_2, each shared across
        // locator instances. c0_2 then switches back to a bound r initializer, and d0 through h0
        // return to static ones.
        this.V = com.google.android.gms.internal.appset.j.j(x1.f);
        this.W = com.google.android.gms.internal.appset.j.j(o1.f);
        this.X = com.google.android.gms.internal.appset.j.j(w1.f);
        this.Y_2 = com.google.android.gms.internal.appset.j.j(T.f);
        this.Z = com.google.android.gms.internal.appset.j.j(g1.f);
        this.a0 = com.google.android.gms.internal.appset.j.j(q1.f);
        this.b0_2 = com.google.android.gms.internal.appset.j.j(k1.f);
        this.c0_2 = com.google.android.gms.internal.appset.j.j(new r(this, 2));
        this.d0 = com.google.android.gms.internal.appset.j.j(p1.f);
        this.e0 = com.google.android.gms.internal.appset.j.j(u1.f);
        this.f0 = com.google.android.gms.internal.appset.j.j(m1.f);
        this.g0 = com.google.android.gms.internal.appset.j.j(K.f);
        this.h0 = com.google.android.gms.internal.appset.j.j(o0.f);
        // Q0 is bound with index 0 here and with index 1 for t0 further down. The two fields hold
        // separate Lazy results even though they are built from the same class.
        this.i0_2 = com.google.android.gms.internal.appset.j.j(new Q0(this, 0));
        this.j0 = com.google.android.gms.internal.appset.j.j(n.f);
        this.k0_2 = com.google.android.gms.internal.appset.j.j(z1.f);
        this.l0 = com.google.android.gms.internal.appset.j.j(n1.f);
        this.m0_2 = com.google.android.gms.internal.appset.j.j(T0.f);
        this.n0 = com.google.android.gms.internal.appset.j.j(new U0(this, 1));
        this.o0_2 = com.google.android.gms.internal.appset.j.j(new L0(this, 0));
        this.p0 = com.google.android.gms.internal.appset.j.j(G.f);
        this.q0 = com.google.android.gms.internal.appset.j.j(new m(this, 1));
        this.r0_2 = com.google.android.gms.internal.appset.j.j(new V(1, this));
        this.s0_2 = com.google.android.gms.internal.appset.j.j(new t(1, this));
        this.t0 = com.google.android.gms.internal.appset.j.j(new Q0(this, 1));
        this.u0_2 = com.google.android.gms.internal.appset.j.j(new w0(this, 1));
        this.v0 = com.google.android.gms.internal.appset.j.j(i0.f);
        this.w0 = com.google.android.gms.internal.appset.j.j(new Z(this, 0));
        this.x0 = com.google.android.gms.internal.appset.j.j(h1.f);
        this.y0_2 = com.google.android.gms.internal.appset.j.j(new l(this, 1));
        this.z0 = com.google.android.gms.internal.appset.j.j(new h(this, 2));
        this.A0 = com.google.android.gms.internal.appset.j.j(new j0(this, 1));
        this.B0 = com.google.android.gms.internal.appset.j.j(c0.f);
        this.C0 = com.google.android.gms.internal.appset.j.j(new t0(this, 1));
        this.D0 = com.google.android.gms.internal.appset.j.j(new t(0, this));
        this.E0 = com.google.android.gms.internal.appset.j.j(s1.f);
        // This j.f names the class j in this package, since no import brings in another. That is
        // why every call to the wrapping method is written with its full package path: a bare j.j
        // would look in this same-package class instead.
        this.F0 = com.google.android.gms.internal.appset.j.j(j.f);
        this.G0 = com.google.android.gms.internal.appset.j.j(new Y0(this, 0));
        this.H0 = com.google.android.gms.internal.appset.j.j(B.f);
        this.I0 = com.google.android.gms.internal.appset.j.j(P0.f);
        this.J0 = com.google.android.gms.internal.appset.j.j(new H0(1, this));
        // s appears with index 2 here before indices 0 and 1 are used for p1_2 and z1_2. Indices
        // of one class are not handed out in field order.
        this.K0 = com.google.android.gms.internal.appset.j.j(new s(this, 2));
        this.L0 = com.google.android.gms.internal.appset.j.j(new X0(1, this));
        this.M0_2 = com.google.android.gms.internal.appset.j.j(new k(this, 0));
        this.N0 = com.google.android.gms.internal.appset.j.j(e1.f);
        this.O0 = com.google.android.gms.internal.appset.j.j(new D0(this, 1));
        this.P0_2 = com.google.android.gms.internal.appset.j.j(new J(this, 0));
        this.Q0 = com.google.android.gms.internal.appset.j.j(m0.f);
        this.R0 = com.google.android.gms.internal.appset.j.j(Q.f);
        this.S0 = com.google.android.gms.internal.appset.j.j(new y(this, 2));
        this.T0_2 = com.google.android.gms.internal.appset.j.j(t1.f);
        this.U0 = com.google.android.gms.internal.appset.j.j(new i(this, 0));
        this.V0 = com.google.android.gms.internal.appset.j.j(new l0(this, 1));
        this.W0 = com.google.android.gms.internal.appset.j.j(i1.f);
        this.X0 = com.google.android.gms.internal.appset.j.j(j1.f);
        this.Y0 = com.google.android.gms.internal.appset.j.j(Y.f);
        this.Z0_2 = com.google.android.gms.internal.appset.j.j(s0.f);
        this.a1 = com.google.android.gms.internal.appset.j.j(new u(1, this));
        this.b1 = com.google.android.gms.internal.appset.j.j(new p(this, 1));
        this.c1_2 = com.google.android.gms.internal.appset.j.j(new g(this, 0));
        this.d1_2 = com.google.android.gms.internal.appset.j.j(new w(0, this));
        this.e1_2 = com.google.android.gms.internal.appset.j.j(new g0(0, this));
        this.f1_2 = com.google.android.gms.internal.appset.j.j(new E(this, 0));
        this.g1_2 = com.google.android.gms.internal.appset.j.j(v.f);
        this.h1_2 = com.google.android.gms.internal.appset.j.j(new x0(this, 1));
        this.i1_2 = com.google.android.gms.internal.appset.j.j(new I0(this, 1));
        this.j1_2 = com.google.android.gms.internal.appset.j.j(new D(this, 2));
        this.k1_2 = com.google.android.gms.internal.appset.j.j(new k(this, 2));
        this.l1 = com.google.android.gms.internal.appset.j.j(new Z(this, 1));
        // m1_2 and n1_2 are the only neighbouring fields here built from one class with
        // consecutive indices, b1 with 0 and then 1.
        this.m1_2 = com.google.android.gms.internal.appset.j.j(new b1(this, 0));
        this.n1_2 = com.google.android.gms.internal.appset.j.j(new b1(this, 1));
        this.o1_2 = com.google.android.gms.internal.appset.j.j(new l(this, 0));
        this.p1_2 = com.google.android.gms.internal.appset.j.j(new s(this, 0));
        this.q1_2 = com.google.android.gms.internal.appset.j.j(new V0(0, this));
        this.r1_2 = com.google.android.gms.internal.appset.j.j(new C(this, 2));
        this.s1_2 = com.google.android.gms.internal.appset.j.j(new K0(this, 1));
        this.t1_2 = com.google.android.gms.internal.appset.j.j(new v0(0, this));
        this.u1_2 = com.google.android.gms.internal.appset.j.j(new z0(this, 1));
        this.v1_2 = com.google.android.gms.internal.appset.j.j(new r(this, 0));
        this.w1_2 = com.google.android.gms.internal.appset.j.j(u0.f);
        this.x1_2 = com.google.android.gms.internal.appset.j.j(k0.f);
        this.y1_2 = com.google.android.gms.internal.appset.j.j(new p(this, 0));
        this.z1_2 = com.google.android.gms.internal.appset.j.j(new s(this, 1));
        this.A1 = com.google.android.gms.internal.appset.j.j(new W0(this, 1));
        this.B1 = com.google.android.gms.internal.appset.j.j(new p0(1, this));
        this.C1 = com.google.android.gms.internal.appset.j.j(new B0(this, 0));
        this.D1 = com.google.android.gms.internal.appset.j.j(new g(this, 2));
        this.E1 = com.google.android.gms.internal.appset.j.j(new q(this, 2));
        this.F1 = com.google.android.gms.internal.appset.j.j(new f0(1, this));
        this.G1 = com.google.android.gms.internal.appset.j.j(new D(this, 0));
        this.H1 = com.google.android.gms.internal.appset.j.j(new D(this, 1));
        this.I1 = com.google.android.gms.internal.appset.j.j(new L(0, this));
        this.J1 = com.google.android.gms.internal.appset.j.j(new u(2, this));
        this.K1 = com.google.android.gms.internal.appset.j.j(new m(this, 0));
        this.L1 = com.google.android.gms.internal.appset.j.j(new m(this, 2));
        // E is bound with index 2 here, after index 0 for f1_2 and before index 1 for X2. An index
        // does not reveal how many other entries use that class.
        this.M1 = com.google.android.gms.internal.appset.j.j(new E(this, 2));
        this.N1 = com.google.android.gms.internal.appset.j.j(new t(2, this));
        this.O1 = com.google.android.gms.internal.appset.j.j(new d0(this, 1));
        this.P1 = com.google.android.gms.internal.appset.j.j(new F0(this, 1));
        this.Q1 = com.google.android.gms.internal.appset.j.j(new C(this, 0));
        this.R1 = com.google.android.gms.internal.appset.j.j(new V(0, this));
        this.S1 = com.google.android.gms.internal.appset.j.j(new A0(1, this));
        this.T1 = com.google.android.gms.internal.appset.j.j(new O0(this, 1));
        this.U1 = com.google.android.gms.internal.appset.j.j(new S(this, 0));
        this.V1 = com.google.android.gms.internal.appset.j.j(new a1(this, 0));
        this.W1 = com.google.android.gms.internal.appset.j.j(new A0(0, this));
        this.X1 = com.google.android.gms.internal.appset.j.j(new M(this, 1));
        this.Y1 = com.google.android.gms.internal.appset.j.j(new S(this, 1));
        this.Z1 = com.google.android.gms.internal.appset.j.j(new n0(this, 1));
        this.a2 = com.google.android.gms.internal.appset.j.j(new N0(this, 1));
        this.b2 = com.google.android.gms.internal.appset.j.j(new i(this, 1));
        this.c2 = com.google.android.gms.internal.appset.j.j(new U0(this, 0));
        // Static initializer in the middle of a run of bound ones. Its object is the same for
        // every locator instance and cannot read this locator's context or options through an
        // argument.
        this.d2 = com.google.android.gms.internal.appset.j.j(P.f);
        this.e2 = com.google.android.gms.internal.appset.j.j(new f(this, 2));
        this.f2 = com.google.android.gms.internal.appset.j.j(new r(this, 1));
        this.g2 = com.google.android.gms.internal.appset.j.j(new p(this, 2));
        this.h2 = com.google.android.gms.internal.appset.j.j(new U(1, this));
        this.i2 = com.google.android.gms.internal.appset.j.j(new u(0, this));
        this.j2 = com.google.android.gms.internal.appset.j.j(new a1(this, 1));
        this.k2 = com.google.android.gms.internal.appset.j.j(new h(this, 1));
        this.l2 = com.google.android.gms.internal.appset.j.j(new j0(this, 0));
        this.m2 = com.google.android.gms.internal.appset.j.j(new l(this, 2));
        this.n2 = com.google.android.gms.internal.appset.j.j(new l0(this, 0));
        this.o2 = com.google.android.gms.internal.appset.j.j(new o(this, 1));
        this.p2 = com.google.android.gms.internal.appset.j.j(new W0(this, 0));
        this.q2 = com.google.android.gms.internal.appset.j.j(new N(1, this));
        this.r2 = com.google.android.gms.internal.appset.j.j(new R0(this, 1));
        this.s2 = com.google.android.gms.internal.appset.j.j(new h(this, 0));
        this.t2 = com.google.android.gms.internal.appset.j.j(new N0(this, 0));
        this.u2 = com.google.android.gms.internal.appset.j.j(f1.f);
        this.v2 = com.google.android.gms.internal.appset.j.j(M0.f);
        this.w2 = com.google.android.gms.internal.appset.j.j(new J0(this, 0));
        this.x2 = com.google.android.gms.internal.appset.j.j(new S0(this, 1));
        this.y2 = com.google.android.gms.internal.appset.j.j(new z(2, this));
        this.z2 = com.google.android.gms.internal.appset.j.j(new w(2, this));
        this.A2 = com.google.android.gms.internal.appset.j.j(new f(this, 0));
        this.B2 = com.google.android.gms.internal.appset.j.j(new J(this, 1));
        this.C2 = com.google.android.gms.internal.appset.j.j(new o(this, 0));
        this.D2 = com.google.android.gms.internal.appset.j.j(new z0(this, 0));
        this.E2 = com.google.android.gms.internal.appset.j.j(new A(this, 1));
        this.F2 = com.google.android.gms.internal.appset.j.j(new w0(this, 0));
        this.G2 = com.google.android.gms.internal.appset.j.j(H.f);
        this.H2 = com.google.android.gms.internal.appset.j.j(new K0(this, 0));
        this.I2 = com.google.android.gms.internal.appset.j.j(d1.f);
        // F.f is static and sits beside the field F_2. This is another case where the bare class
        // name is kept free of fields, so that F.f still resolves to the class.
        this.J2 = com.google.android.gms.internal.appset.j.j(F.f);
        com.google.android.gms.internal.appset.j.j(y1.f);
        this.K2 = com.google.android.gms.internal.appset.j.j(new M(this, 0));
        this.L2 = com.google.android.gms.internal.appset.j.j(new S0(this, 0));
        this.M2 = com.google.android.gms.internal.appset.j.j(new t0(this, 0));
        this.N2 = com.google.android.gms.internal.appset.j.j(v1.f);
        this.O2 = com.google.android.gms.internal.appset.j.j(new o(this, 2));
        this.P2 = com.google.android.gms.internal.appset.j.j(new D0(this, 0));
        this.Q2 = com.google.android.gms.internal.appset.j.j(new h0(this, 0));
        this.R2 = com.google.android.gms.internal.appset.j.j(new Y0(this, 1));
        this.S2 = com.google.android.gms.internal.appset.j.j(new C0(0, this));
        this.T2 = com.google.android.gms.internal.appset.j.j(new w(1, this));
        this.U2 = com.google.android.gms.internal.appset.j.j(Z0.f);
        this.V2 = com.google.android.gms.internal.appset.j.j(new g(this, 1));
        this.W2 = com.google.android.gms.internal.appset.j.j(new F0(this, 0));
        this.X2 = com.google.android.gms.internal.appset.j.j(new E(this, 1));
        this.Y2 = com.google.android.gms.internal.appset.j.j(new y(this, 1));
        this.Z2 = com.google.android.gms.internal.appset.j.j(new X0(0, this));
        this.a3 = com.google.android.gms.internal.appset.j.j(r1.f);
        this.b3 = com.google.android.gms.internal.appset.j.j(new e0(0, this));
        this.c3 = com.google.android.gms.internal.appset.j.j(new n0(this, 0));
        this.d3 = com.google.android.gms.internal.appset.j.j(new h0(this, 1));
        // LoggingProvider gets only this locator, unlike every other bound initializer here. It
        // keeps its place between d3 and f3, matching the declaration order.
        this.loggingProvider = com.google.android.gms.internal.appset.j.j(new LoggingProvider(this));
        this.f3 = com.google.android.gms.internal.appset.j.j(new H0(0, this));
        this.g3 = com.google.android.gms.internal.appset.j.j(new p0(0, this));
        this.h3 = com.google.android.gms.internal.appset.j.j(new y(this, 0));
        this.i3 = com.google.android.gms.internal.appset.j.j(new R0(this, 0));
        this.j3 = com.google.android.gms.internal.appset.j.j(new e0(1, this));
        // Last assignment. k appears here with index 1, after index 0 for M0_2 and index 2 for
        // k1_2. When this line finishes, every field declared above holds the value returned from
        // its wrapping call.
        this.k3 = com.google.android.gms.internal.appset.j.j(new k(this, 1));
    }
}
